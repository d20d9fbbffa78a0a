/*
 * Hosts LoginFragment in a shared settings layout, hiding the layout's skip bar and headers and
 * titling the screen for sign-in. The fragment is added only on a fresh start. setupComponent
 * injects the activity through the same login component the fragment builds for itself, here with
 * a LoginModule created without arguments.
 */
package za.co.immedia.alchemy.ui.login;

import android.os.Bundle;
import android.view.View;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityLoginBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerLoginComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * Sign-in screen, started by the feature tour's sign-up and by the home screen. It hosts
 * LoginFragment and ends with RESULT_OK once the user is signed in.
 */
public class LoginActivity extends BaseActivity {

    /**
     * The home screen's tab to return to, passed on to OtpActivity.
     */
    public static final String SELECTED_TAB = "za.co.immedia.alchemy.ui.login.LoginActivity.SELECTED_TAB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Of the layout's header pieces only tvTitle is used; the rest are hidden.
        binding.skipLayout.getRoot().setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.clCosmosHeader.setVisibility(View.GONE);
        binding.tvTitle.setText(R.string.title_sign_in);
        // After recreation the fragment manager restores LoginFragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.base_settings_container, new LoginFragment())
                    .commit();
        }
    }

    @Override
    protected void setupComponent(AlchemyComponent alchemyComponent) {
        // Unlike LoginFragment's build, LoginModule here receives neither a view nor a context.
        DaggerLoginComponent.builder()
                .alchemyComponent(alchemyComponent)
                .alchemyModule(new AlchemyModule(this))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(this))
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }
}
