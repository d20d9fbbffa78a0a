/*
 * The four public newInstance variants differ only in which extras they put into the argument
 * Bundle, and every later step reads those arguments back. onCreateView may request a code, then
 * registers the SMS receiver and starts the SMS retriever. verifyOtp sends the number, the code,
 * the Cosmos user and the token to the login interactor. A non-null username adds the GlobalLabs
 * sign-in step after confirmation. Request errors appear on the code field, and success is
 * reported through the host listener, which the host must implement or attaching fails.
 */
package za.co.immedia.alchemy.ui.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import javax.inject.Inject;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.di.interfaces.DaggerOtpComponent;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.model.CosmosUser;

/**
 * Confirms the code the backend sent to a cellphone number, typed or read from the SMS. The
 * Cosmos variant sends the Cosmos user along; the GlobalLabs variant sends its token and then
 * signs in to GlobalLabs with the username and password; the update-profile variant first has the
 * code sent to the changed number. The host is told once the code is confirmed.
 */
public class OtpFragment extends BaseFragment {

    /**
     * Keys shared by the newInstance variants, onCreateView and verifyOtp. Extras a variant does
     * not set read back as null or false.
     */
    private static final String ARG_CELLPHONE_NUMBER = "cellphone_number";
    private static final String ARG_COSMOS_USER = "cosmos_user";
    private static final String ARG_USERNAME = "username";
    private static final String ARG_PASSWORD = "password";
    private static final String ARG_TOKEN = "token";
    private static final String ARG_UPDATE_PROFILE = "update_profile";

    @Inject
    LoginInteractor mLoginInteractor;

    @Inject
    SmsRetrieverClient mSmsRetrieverClient;

    private OnFragmentInteractionListener mListener;
    private EditText mOtpEditText;

    private final BroadcastReceiver mSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (message != null) {
                // All non-digits are removed, so every digit in the SMS ends up in the field,
                // including any outside the code. For example, "Code 1234" gives "1234".
                // Verification then starts without a button press.
                mOtpEditText.setText(message.replaceAll("\\D", ""));
                verifyOtp();
            }
        }
    };

    // Where the user goes after the code is confirmed is up to the activity that started
    // OtpActivity, so launchedFromOnboarding and selectedTabId are not needed here.
    public static OtpFragment newInstance(String cellphone, CosmosUser cosmosUser, boolean launchedFromOnboarding, int selectedTabId) {
        Bundle args = newArguments(cellphone);
        args.putSerializable(ARG_COSMOS_USER, cosmosUser);
        return newInstance(args);
    }

    /**
     * The token is sent with verifyOtp. The username and password stay in the arguments until the
     * code is confirmed, then sign in to GlobalLabs.
     */
    public static OtpFragment newInstance(String cellphone, String username, String password, boolean launchedFromOnboarding, String token) {
        Bundle args = newArguments(cellphone);
        args.putString(ARG_USERNAME, username);
        args.putString(ARG_PASSWORD, password);
        args.putString(ARG_TOKEN, token);
        return newInstance(args);
    }

    public static OtpFragment newInstance(String cellphone, boolean launchedFromOnboarding, int selectedTabId) {
        return newInstance(newArguments(cellphone));
    }

    /**
     * Only this variant sets the update-profile flag. In the others getBoolean returns false, so
     * no code is requested from this screen.
     */
    public static OtpFragment newInstance(String cellphone, boolean launchedFromOnboarding, int selectedTabId, boolean updateProfile) {
        Bundle args = newArguments(cellphone);
        args.putBoolean(ARG_UPDATE_PROFILE, updateProfile);
        return newInstance(args);
    }

    private static Bundle newArguments(String cellphone) {
        Bundle args = new Bundle();
        args.putString(ARG_CELLPHONE_NUMBER, cellphone);
        return args;
    }

    private static OtpFragment newInstance(Bundle args) {
        OtpFragment fragment = new OtpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Unlike the feature pages, this fragment refuses a host without the listener.
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Provides mLoginInteractor and mSmsRetrieverClient. This must complete before
        // onCreateView uses them.
        DaggerOtpComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(getContext()))
                .otpModule(new OtpModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otp, container, false);
        String cellphone = requireArguments().getString(ARG_CELLPHONE_NUMBER);
        ((TextView) view.findViewById(R.id.otp_message_text_view)).setText(getString(R.string.otp_sent_message, cellphone));
        mOtpEditText = view.findViewById(R.id.otp_edit_text);
        view.findViewById(R.id.verify_button).setOnClickListener(v -> verifyOtp());

        // Only the update-profile flow requests the code from here. The sign-in flow already
        // requested it, as LoginPresenterImpl does before navigating to the OTP view.
        if (requireArguments().getBoolean(ARG_UPDATE_PROFILE)) {
            mLoginInteractor.requestOtp(cellphone, new OnRequestFinishedListener<Response>() {
                @Override
                public void onSuccess(Response result) {
                }

                @Override
                public void onError(Throwable e) {
                    showError(e);
                }
            });
        }

        // The SMS retriever hands the code's SMS to the receiver for five minutes.
        registerReceiver(mSmsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        // If the retriever does not start, no SMS reaches the receiver and the user has to type
        // the code.
        mSmsRetrieverClient.startSmsRetriever();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view matters because the receiver writes into mOtpEditText, which
        // belongs to the view.
        unregisterReceiver(mSmsReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onOtpVerified checks for null, so a result arriving after detach is dropped.
        mListener = null;
    }

    private void verifyOtp() {
        Bundle args = requireArguments();
        // Reads the field at call time. In the plain and update-profile variants the Cosmos user
        // and token are null.
        mLoginInteractor.verifyOtp(args.getString(ARG_CELLPHONE_NUMBER), mOtpEditText.getText().toString(),
                (CosmosUser) args.getSerializable(ARG_COSMOS_USER), args.getString(ARG_TOKEN),
                new OnRequestFinishedListener<ApplicationUser>() {
                    @Override
                    public void onSuccess(ApplicationUser user) {
                        // No username means this is not the GlobalLabs variant, so the host is
                        // told at once.
                        if (args.getString(ARG_USERNAME) == null) {
                            onOtpVerified();
                            return;
                        }
                        // The host continues only after this sign-in succeeds. If it fails, the
                        // user stays on this screen with the error, even though the code was
                        // accepted.
                        mLoginInteractor.signInToGlobalLabs(args.getString(ARG_USERNAME), args.getString(ARG_PASSWORD),
                                new OnRequestFinishedListener<String>() {
                                    @Override
                                    public void onSuccess(String globalLabsToken) {
                                        onOtpVerified();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showError(e);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }
                });
    }

    private void onOtpVerified() {
        if (mListener != null) {
            mListener.onOTPVerified();
        }
    }

    private void showError(Throwable e) {
        // isAdded skips results that arrive after the fragment has left its activity. A null
        // message falls back to the general error string.
        if (isAdded()) {
            mOtpEditText.setError(e.getMessage() != null ? e.getMessage() : getString(R.string.error_general));
        }
    }

    /**
     * Implemented by OtpActivity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void onOTPVerified();

        CompositeSubscription getCompositeSubscription();
    }
}
