/*
 * Sign-in flow. onCreate injects through a login component built with this fragment as the
 * LoginView, and finishes at once through onSignedIn when a user is already signed in. Otherwise
 * the button passes the trimmed number to the presenter, which answers with showCellphoneError or
 * navigateToOtpView. navigateToOtpView forwards the host's onboarding flag and selected tab to
 * OtpActivity and waits for its result. A result carrying isOtpVerified true leads to the same
 * onSignedIn.
 */
package za.co.immedia.alchemy.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.interfaces.DaggerLoginComponent;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;

/**
 * Asks for the cellphone number, has the backend send a code to it and confirms the code on
 * OtpActivity. During onboarding the profile step follows; otherwise the host finishes with
 * RESULT_OK. A user who is already signed in goes straight on.
 */
public class LoginFragment extends BaseFragment implements LoginView {

    /**
     * The same key HomeActivity uses when opening the feature tour in its onboarding form. Its
     * value travels unchanged from the host intent to OtpActivity and to OnboardingActivity.
     */
    private static final String EXTRA_LAUNCHED_FROM_ONBOARDING = "za.co.immedia.alchemy.intent.argument.launched.from.onboarding";
    /**
     * The only request this fragment makes, so results for any other code are ignored.
     */
    private static final int REQUEST_CODE_OTP = 1;

    @Inject
    LoginPresenter mLoginPresenter;

    private EditText mCellphoneEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here with this fragment in LoginModule, so the presenter calls back into this
        // instance.
        DaggerLoginComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(getContext()))
                .loginModule(new LoginModule(this, getContext()))
                .build()
                .inject(this);
        // The feature tour's "start" button brings a signed-in user here too; they go straight on.
        if (mUserAccountInteractor.isUserSignedIn()) {
            // Relies on the inject call above having filled BaseFragment's mUserAccountInteractor,
            // so this check must follow injection.
            onSignedIn();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        mCellphoneEditText = view.findViewById(R.id.cellphone_edit_text);
        view.findViewById(R.id.login_button).setOnClickListener(v ->
                mLoginPresenter.signIn(mCellphoneEditText.getText().toString().trim()));
        return view;
    }

    @Override
    public void showCellphoneError(String message) {
        mCellphoneEditText.setError(message);
    }

    @Override
    public void navigateToOtpView(String cellphoneNumber) {
        Intent hostIntent = requireActivity().getIntent();
        Intent intent = new Intent(requireContext(), OtpActivity.class);
        intent.putExtra(OtpActivity.ARG_EXTRA_CELLPHONE_NUMBER, cellphoneNumber);
        // Defaults to false and tab 0 when the host intent lacks these extras, as it does when
        // opened from the home menu.
        intent.putExtra(EXTRA_LAUNCHED_FROM_ONBOARDING, hostIntent.getBooleanExtra(EXTRA_LAUNCHED_FROM_ONBOARDING, false));
        intent.putExtra(LoginActivity.SELECTED_TAB, hostIntent.getIntExtra(LoginActivity.SELECTED_TAB, 0));
        startActivityForResult(intent, REQUEST_CODE_OTP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold: this request code, RESULT_OK, a data intent, and
        // isOtpVerified true. A cancelled or unverified code leaves the user on this screen.
        if (requestCode != REQUEST_CODE_OTP || resultCode != Activity.RESULT_OK
                || data == null || !data.getBooleanExtra("isOtpVerified", false)) {
            return;
        }
        onSignedIn();
    }

    private void onSignedIn() {
        Activity host = requireActivity();
        if (host.getIntent().getBooleanExtra(EXTRA_LAUNCHED_FROM_ONBOARDING, false)) {
            // During onboarding, OnboardingActivity is started before the host finishes, so it
            // takes the login screen's place.
            startActivity(new Intent(host, OnboardingActivity.class).putExtra(EXTRA_LAUNCHED_FROM_ONBOARDING, true));
        }
        // RESULT_OK is set both during onboarding and otherwise, and the selected tab is returned
        // to the caller, 0 if none was passed.
        host.setResult(Activity.RESULT_OK, new Intent().putExtra(LoginActivity.SELECTED_TAB,
                host.getIntent().getIntExtra(LoginActivity.SELECTED_TAB, 0)));
        host.finish();
    }
}
