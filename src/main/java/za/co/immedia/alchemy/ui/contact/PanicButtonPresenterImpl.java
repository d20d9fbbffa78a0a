/*
 * Connects a panic-button view to the interactor that sends panic alert requests. Each of the
 * three request methods passes the shared CompositeSubscription and an anonymous listener to the
 * interactor, and that listener forwards the result or the error to the view. Activation and
 * deactivation record the request in progress in a static field that either callback clears, and
 * getCurrentAction reports that field.
 */
package za.co.immedia.alchemy.ui.contact;

import com.google.gson.internal.LinkedTreeMap;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.alchemy.ui.contact.listeners.GetPanicAlertOnFinishListener;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;

public class PanicButtonPresenterImpl implements PanicButtonPresenter {
    /**
     * Codes kept in currentAction: 0 means no request in progress, 1 an activation and 2 a
     * deactivation.
     */
    private final int currentActionNone = 0;
    private final int currentActionActivatingAlert = 1;
    private final int currentActionDeactivatingAlert = 2;
    /**
     * Because this is static, every presenter instance shares it, so a new instance still reports
     * an action started by an earlier one until that request's callback runs.
     */
    private static int currentAction = 0;
    private PanicButtonView mPanicButtonView;
    private UserAccountInteractor mUserAccountInteractor;
    private CompositeSubscription mCompositeSubscription;
    private PanicButtonInteractor mPanicButtonInteractor;

    public PanicButtonPresenterImpl(PanicButtonView iPanicButtonView, PanicButtonInteractor iPanicButtonInteractor, UserAccountInteractor iUserAccountInteractor, CompositeSubscription iCompositeSubscription) {
        mPanicButtonInteractor = iPanicButtonInteractor;
        mUserAccountInteractor = iUserAccountInteractor;
        mCompositeSubscription = iCompositeSubscription;
        mPanicButtonView = iPanicButtonView;
    }

    @Override
    public void activatePanicAlert() {
        // Set before the request starts, so getCurrentAction returns 1 while the request is in
        // flight.
        currentAction = currentActionActivatingAlert;
        mPanicButtonInteractor.activatePanicAlert(mCompositeSubscription, new PanicAlertOnFinishedListener() {
            @Override
            public void onSuccess(Response response) {
                // Cleared on success and on error alike, so a finished request never leaves the
                // code at 1 or 2.
                currentAction = currentActionNone;
                mPanicButtonView.setPanicStatusActivate(true);
            }

            @Override
            public void onError(Throwable e) {
                currentAction = currentActionNone;
                // The view gets only the exception's message, which is null for an exception
                // created without one.
                mPanicButtonView.setErrorMessageOnFail(e.getMessage());
            }
        });
    }

    @Override
    public void deletePanicAlert() {
        currentAction = currentActionDeactivatingAlert;
        mPanicButtonInteractor.deletePanicAlert(mCompositeSubscription, new PanicAlertOnFinishedListener() {
            @Override
            public void onSuccess(Response response) {
                currentAction = currentActionNone;
                // Unlike activation, a successful delete passes false to the view.
                mPanicButtonView.setPanicStatusDelete(false);
            }

            @Override
            public void onError(Throwable e) {
                currentAction = currentActionNone;
                mPanicButtonView.setErrorMessageOnFail(e.getMessage());
            }
        });
    }

    @Override
    public void getPanicAlert(){
        // Fetching the status leaves currentAction alone, so it does not change what
        // getCurrentAction reports during an activation or deactivation.
        mPanicButtonInteractor.getPanicAlert(mCompositeSubscription, new GetPanicAlertOnFinishListener() {
            @Override
            public void onSuccess(LinkedTreeMap<String, Boolean> result) {
                // Reads the "status" entry: a result of {"status": true} sends true to the view,
                // while a missing or null entry updates nothing and calls no error method either.
                Boolean present = result.get("status");
                if(present != null)
                    mPanicButtonView.setPanicStatus(present);
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch passes no message to the view, unlike the activate and delete
                // errors.
                mPanicButtonView.getPanicStatusFail();
            }
        });
    }

    @Override
    public boolean isUserSignedIn() {
        return mUserAccountInteractor.isUserSignedIn();
    }

    @Override
    public int getCurrentAction() {
        return currentAction;
    }

}
