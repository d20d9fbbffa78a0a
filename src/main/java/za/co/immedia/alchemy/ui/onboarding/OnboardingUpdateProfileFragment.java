/*
 * A screen where a newly signed-in user can review their name, email and a list of extra profile
 * fields before continuing, or skip ahead to the home screen. onCreate injects the presenter and
 * adapter and sets the host's title; onViewCreated wires the views and asks the presenter to
 * initialise the profile. The presenter talks back through the ProfileView methods: setProfile
 * fills the two text fields and caches the original values, setProfileFields feeds the adapter,
 * and the progress and error methods show feedback. Text watchers and focus listeners validate
 * each field as it changes and show the menu only while a field differs from its cached value.
 * Many view callbacks are empty and do nothing on this screen.
 */
package za.co.immedia.alchemy.ui.onboarding;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.databinding.FragmentRegisterBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ProfileModule;
import za.co.immedia.alchemy.di.interfaces.DaggerProfileComponent;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginFragment;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;
import za.co.immedia.helperkit.model.ApplicationUser;

public class OnboardingUpdateProfileFragment extends BaseFragment implements ProfileView, ProfileAdapter.OnFieldChangedListener {

    /**
     * Set in onAttach and cleared in onDetach; onCreate relies on it already being set.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Values cached by the last setProfile call; the name and email are compared with the edited
     * text, while the phone number and country code are passed to handleUpdateProfile unchanged
     * because this fragment never edits them.
     */
    String mFullName;
    String mEmailAddress;
    String mCellPhoneNumber;
    String mCountryCode;

    @Inject
    ProfilePresenter mProfilePresenter;

    @Inject
    ProfileAdapter mProfileAdapter;

    private FragmentRegisterBinding binding;

    public OnboardingUpdateProfileFragment() {
        // Required empty public constructor
    }

    public static OnboardingUpdateProfileFragment newInstance() {
        return new OnboardingUpdateProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before onViewCreated, which uses mProfilePresenter and
        // mProfileAdapter; ProfileModule receives this fragment, which implements ProfileView.
        DaggerProfileComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);
        // mListener cannot be null here, since onAttach runs before onCreate and throws when the
        // host does not implement the listener.
        mListener.changeTitle(getString(R.string.title_update_profile));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the skip link visible; clicking it goes home without saving anything.
        binding.updateProfileLaterTextView.setVisibility(View.VISIBLE);
        // setProfile and setProfileFields write to binding and the adapter, and binding is already
        // set in onCreateView, so any callback from the presenter finds the views ready.
        mProfilePresenter.initProfileView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mProfileAdapter.setOnFieldChangedListener(this);
        binding.recyclerView.setAdapter(mProfileAdapter);

        // Each text field gets two kinds of check: CustomRegisterTextWatcher validates on every
        // change, and the focus listener validates again when focus leaves the field.
        binding.usernameEditText.addTextChangedListener(new CustomRegisterTextWatcher(binding.usernameEditText));
        binding.usernameEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                EditText editText = (EditText) v;
                validateFullName(editText.getText().toString());
            }
        });

        binding.emailEditText.addTextChangedListener(new CustomRegisterTextWatcher(binding.emailEditText));
        binding.emailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                validateEmailError((EditText) v);
            }
        });

        binding.emailEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setMenuVisibility(!s.toString().equals(mEmailAddress));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.usernameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setMenuVisibility(!s.toString().equals(mFullName));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.updateProfileLaterTextView.setOnClickListener(v -> navigateToHomeView());
        // Sends the current name and email text, the cached phone number and country code, null in
        // the fifth position, the adapter's field items and the stored user's login provider;
        // there is no validation step here before the call.
        binding.continueButton.setOnClickListener(v -> {
            ApplicationUser user = mUserAccountInteractor.getUser();
            mProfilePresenter.handleUpdateProfile(
                    binding.usernameEditText
                            .getText()
                            .toString(),
                    binding.emailEditText
                            .getText()
                            .toString(),
                    mCellPhoneNumber,
                    mCountryCode,
                    null,
                    mProfileAdapter.getProfileFieldItems(),
                    user.loginProvider);
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement OnFragmentInteractionListener, instead of
        // failing later at the first listener call.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Each call returns a separate, new CompositeSubscription; the fragment keeps no reference
        // to any of them.
        return new CompositeSubscription();
    }

    /**
     * This empty override, like the others in this class, exists only to satisfy ProfileView or
     * the adapter listener; calls to it have no effect.
     */
    @Override
    public void navigateToOtpView(String phoneNumberWithCountryCode) {

    }

    @Override
    public void showLogoutConfirmation() {

    }

    @Override
    public void setProfile(String fullName,
                           String cellPhoneNumber,
                           String countryCode,
                           Boolean phoneNumberConfirmed,
                           String emailAddress,
                           String profileImageUrl,
                           boolean isRegisteredForPush,
                           boolean showPhoneVerificationAlert) {
        // The cached fields are assigned before setText, so the menu watchers fired by setText see
        // equal values and hide the menu. The validating watchers also run then, so an empty
        // fullName shows the name error at once.
        mFullName = fullName;
        mEmailAddress = emailAddress;
        mCellPhoneNumber = cellPhoneNumber;
        mCountryCode = countryCode;
        binding.usernameEditText.setText(fullName);
        binding.emailEditText.setText(emailAddress);
        // Runs on every setProfile call whose flag is false, asking the presenter to register
        // using the device service type reported by App.
        if (!isRegisteredForPush) {
            mProfilePresenter.registerDeviceForPush(App.getDeviceServiceType());
        }
    }

    @Override
    public void setProfileImage(String profileImageUrl) {

    }

    @Override
    public void updateCosmosProfileData(List<ProfileFieldItem> profileFields) {

    }

    @Override
    public void setProfileFields(List<ProfileFieldItem> profileFields) {
        mProfileAdapter.setProfileFieldItems(profileFields);

    }

    /**
     * Created lazily on the first showProgressBar call and reused afterwards.
     */
    ProgressDialog mProgressDialog;

    @Override
    public void showProgressBar() {
        // Only the first call builds and configures the dialog; later calls just show the same
        // object again. Touches outside it do not cancel it.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(requireContext(),
                    R.style.CircularProgressDialogFabrik);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(getString(R.string.please_wait));
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // dismiss() removes the dialog's window but keeps the object, so showProgressBar can
            // show it again.
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes sure no progress dialog stays on screen after the fragment is destroyed.
        hideProgressBar();
    }

    @Override
    public boolean validateFullName(String fullName) {
        boolean isValid = true;
        if (fullName.isEmpty()) {
            binding.usernameInputLayout.setErrorEnabled(true);
            binding.usernameInputLayout
                    .setError(requireContext().getString(R.string.name_validation_message));
            isValid = false;
        } else {
            binding.usernameInputLayout.setErrorEnabled(false);
            binding.usernameInputLayout.setError(null);
            if (binding.usernameInputLayout.getChildCount() == 2) {
                binding.usernameInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }
        return isValid;
    }

    @Override
    public boolean validateCellPhoneNumber(String countryCode, String cellPhoneNumber) {
        return true;
    }

    @Override
    public boolean validateEmailError(EditText editText) {
        boolean isValid = true;
        if (!editText.getText().toString().isEmpty()) {
            if (!editText.getText().toString().contains("@")) {
                binding.emailInputLayout.setErrorEnabled(true);
                binding.emailInputLayout
                        .setError(requireContext().getString(R.string.email_validation_message));
                isValid = false;
            } else {
                binding.emailInputLayout.setErrorEnabled(false);
                binding.emailInputLayout.setError(null);
                if (binding.emailInputLayout.getChildCount() == 2) {
                    binding.emailInputLayout.getChildAt(1).setVisibility(View.GONE);
                }
            }
        } else {
            binding.emailInputLayout.setErrorEnabled(false);
            binding.emailInputLayout.setError(null);
            if (binding.emailInputLayout.getChildCount() == 2) {
                binding.emailInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }
        return isValid;
    }

    @Override
    public void showSnackBar() {

    }

    @Override
    public void onFieldChanged(boolean isValidForm) {

    }

    @Override
    public void onSpinnerSelected(String profileType) {

    }

    @Override
    public void hideLogoutButton() {

    }

    @Override
    public void showLogoutButton() {

    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        if (!isAdded()) {
            return;
        }
        String errorMessageTitle = getString(R.string.error);
        String errorMessage = getString(R.string.error_general);
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            errorMessage = throwable.getMessage();
        }
        showDialogMessage(errorMessageTitle, errorMessage);
    }

    @Override
    public void showAlertDialog(String dialogTitle, CharSequence dialogMessage) {

    }

    /**
     * Shows a dialog with one OK button, which dismisses it.
     */
    private void showDialogMessage(String title, CharSequence message) {
        CustomDialog.newBuilder(requireActivity())
                .setTitle(title)
                .setMessage(message.toString())
                .setPositiveButton(R.string.okay, DialogFragment::dismiss).show();
    }


    @Override
    public void navigateToRegistration() {
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.base_settings_container,
                        new LoginFragment())
                .commit();
    }

    @Override
    public void navigateToHomeView() {
        // NEW_TASK together with CLEAR_TASK makes HomeActivity the only activity in its task;
        // finish() also ends the host activity explicitly.
        Intent intent = new Intent(requireContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * The contract a host activity must implement; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void changeTitle(String title);

        CompositeSubscription getCompositeSubscription();
    }

    /**
     * One watcher class serves both fields by choosing a validator from the edit text's id; an id
     * that matches neither field does nothing.
     */
    class CustomRegisterTextWatcher implements TextWatcher {

        EditText mEditText;

        CustomRegisterTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Reads the text from mEditText instead of s; both hold the field's current content
            // during onTextChanged.
            int id = mEditText.getId();
            if (id == R.id.username_edit_text) {
                validateFullName(mEditText.getText().toString());
            } else if (id == R.id.email_edit_text) {
                validateEmailError(mEditText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
