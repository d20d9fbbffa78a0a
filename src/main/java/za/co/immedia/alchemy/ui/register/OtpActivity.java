/*
 * Hosts the one-time-password step inside the login layout and reports success back to whichever
 * activity started it. onCreate inflates the binding, hides the headers and skip row, reads the
 * intent extras, and puts one of four OtpFragment variants into the container. Which variant it
 * uses depends on whether an update-profile extra is present and, if it is not, on the tenant
 * flags. The fragment calls back through OnFragmentInteractionListener. onOTPVerified returns
 * RESULT_OK and closes the screen. Dagger fills the injected fields through setupComponent.
 */
package za.co.immedia.alchemy.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityLoginBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerOtpComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.CosmosUser;

public class OtpActivity extends BaseActivity implements OtpFragment.OnFragmentInteractionListener {

    /**
     * Comes from the LoginActivity.SELECTED_TAB extra and defaults to 0. It is passed to the
     * fragment in every branch except the global labs one.
     */
    private int selectedTabId;

    ActivityLoginBinding binding;
    @Inject
    SettingsHelper mSettingsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupHeaderView();
        binding.skipLayout.getRoot().setVisibility(View.GONE);

        // Stays false when the intent or the extra is absent.
        boolean launchedFromOnboarding = false;
        if (getIntent() != null) {
            launchedFromOnboarding = getIntent().getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
            selectedTabId = getIntent().getIntExtra(LoginActivity.SELECTED_TAB, 0);
        }
        // Only the presence of the update-profile extra picks this branch. Its boolean value is
        // read separately in the else branch and defaults to false there.
        if (!getIntent().hasExtra("za.co.immedia.alchemy.intent.argument.update.profile")) {
            // The Cosmos check runs first, so a tenant that reports both Cosmos login and global
            // labs gets the Cosmos fragment.
            if (TenantConfig.isCosmosLoginEnabled()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.base_settings_container, OtpFragment.newInstance(getIntent().getStringExtra(ARG_EXTRA_CELLPHONE_NUMBER),
                                        (CosmosUser) getIntent().getSerializableExtra(ARG_EXTRA_COSMOS_USER), launchedFromOnboarding,
                                        selectedTabId
                                )
                        )
                        .commit();
            } else if (TenantConfig.isGlobalLabsTenant()) {
                // The global labs variant takes the username, password and token extras instead of
                // the selected tab.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.base_settings_container, OtpFragment.newInstance(getIntent().getStringExtra(ARG_EXTRA_CELLPHONE_NUMBER),
                                        getIntent().getStringExtra(ARG_EXTRA_USERNAME),
                                        getIntent().getStringExtra(ARG_EXTRA_PASSWORD),
                                        launchedFromOnboarding,
                                        getIntent().getStringExtra(ARG_EXTRA_TOKEN)
                                )
                        )
                        .commit();

            } else {
                // Fallback for tenants with neither flag: only the number, onboarding flag and
                // tab.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.base_settings_container, OtpFragment.newInstance(getIntent().getStringExtra(ARG_EXTRA_CELLPHONE_NUMBER),
                                        launchedFromOnboarding,
                                        selectedTabId
                                )
                        )
                        .commit();

            }
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.base_settings_container, OtpFragment.newInstance(getIntent().getStringExtra(ARG_EXTRA_CELLPHONE_NUMBER),
                                    launchedFromOnboarding,
                                    selectedTabId,
                                    getIntent().getBooleanExtra("za.co.immedia.alchemy.intent.argument.update.profile", false)
                            )
                    )
                    .commit();
        }

        // The same title goes on all three title views, so whichever one the layout shows reads
        // the same.
        binding.loginTitle.setText(R.string.title_confirm_identity);
        binding.tvCosmosTitle.setText(R.string.title_confirm_identity);
        binding.tvTitle.setText(R.string.title_confirm_identity);

        binding.skipLayout.skipTextView.setOnClickListener(view -> {
            Intent intent = new Intent(getBaseContext(), HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK makes HomeActivity the root of a fresh task, so
            // Back cannot return to this screen or to the login flow beneath it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar Up item is handled here. It finishes the activity and still falls
        // through to the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Intent extra keys read in onCreate. Callers must use these constants so the lookups match.
     */
    public static final String ARG_EXTRA_CELLPHONE_NUMBER = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.CELLPHONE_NUMBER";
    public static final String ARG_EXTRA_COSMOS_USER = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.COSMOS_USER";
    public static final String ARG_EXTRA_USERNAME = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.USERNAME";
    public static final String ARG_EXTRA_PASSWORD = "za.co.immedia.alchemy.ui.register.OtpActivity.extra.PASSWORD";
    public static final String ARG_EXTRA_TOKEN = "za.co.immedia.alchemy.ui.register.OtpFragment.extra.TOKEN";


    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // Builds the OTP component from the app component plus three modules bound to this
        // activity. inject then fills mSettingsHelper and the inherited BaseActivity fields.
        DaggerOtpComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(this))
                .otpModule(new OtpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onOTPVerified() {
        Intent intent = new Intent();
        // Callers reading the result can check RESULT_OK or this boolean extra. Both are set only
        // when the fragment reports verification.
        intent.putExtra("isOtpVerified", true);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return new CompositeSubscription();
    }

    /**
     * Hides both header layouts. The Cosmos title colour is still set so the text matches the
     * primary colour if that title is shown.
     */
    private void setupHeaderView() {
        binding.headerLayout.setVisibility(View.GONE);
        binding.clCosmosHeader.setVisibility(View.GONE);

        binding.tvCosmosTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }
}
