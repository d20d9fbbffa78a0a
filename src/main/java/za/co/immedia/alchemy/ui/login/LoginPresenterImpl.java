/*
 * Validates a cellphone number, then asks the login interactor to request a one-time code for it.
 * The interactor answers through a listener: on success the view moves to the OTP screen with the
 * same number, and on failure the error's message is shown on the cellphone field. All output goes
 * through LoginView. The Context is used only to read the local validation string.
 */
package za.co.immedia.alchemy.ui.login;

import android.content.Context;
import android.text.TextUtils;

import retrofit.client.Response;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;

/**
 * Refuses an empty number, otherwise has the backend send the code and moves on to the OTP step.
 */
public class LoginPresenterImpl implements LoginPresenter {

    private final LoginView mLoginView;
    private final LoginInteractor mLoginInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    private final Context mContext;
    private final DeviceInteractor mDeviceInteractor;

    public LoginPresenterImpl(LoginView loginView, LoginInteractor loginInteractor, UserAccountInteractor userAccountInteractor,
                              Context context, DeviceInteractor deviceInteractor) {
        mLoginView = loginView;
        mLoginInteractor = loginInteractor;
        mUserAccountInteractor = userAccountInteractor;
        mContext = context;
        mDeviceInteractor = deviceInteractor;
    }

    @Override
    public void signIn(String cellphoneNumber) {
        // TextUtils.isEmpty is true for both null and an empty string, so either gets the local
        // message and no request is sent. Whitespace-only input passes this check and goes to the
        // backend.
        if (TextUtils.isEmpty(cellphoneNumber)) {
            mLoginView.showCellphoneError(mContext.getString(R.string.cellphone_validation_message));
            return;
        }
        // The anonymous listener captures cellphoneNumber, so the OTP screen receives exactly the
        // number the code was requested for.
        mLoginInteractor.requestOtp(cellphoneNumber, new OnRequestFinishedListener<Response>() {
            @Override
            public void onSuccess(Response result) {
                mLoginView.navigateToOtpView(cellphoneNumber);
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message is passed on unchanged, so a message-less error gives
                // the view a null message.
                mLoginView.showCellphoneError(e.getMessage());
            }
        });
    }
}
