/*
 * Shows the About screen. onCreate inflates the view binding, sets a toolbar with back navigation,
 * shows the version label, and wires the tenant's social icons and fixed company links to
 * launchUrl. When the tenant has no social links, those icons are hidden instead. setupComponent
 * builds the Dagger component that injects the presenter and the base-class helpers.
 */
package za.co.immedia.alchemy.ui.about;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityAboutBinding;
import za.co.immedia.alchemy.di.AboutModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAboutComponent;
import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.utils.TenantConfig;

public class AboutActivity extends BaseActivity implements AboutView {

    private ActivityAboutBinding binding;

    /**
     * Package-private so that AboutActivity_MembersInjector in the same package can assign it.
     */
    @Inject
    AboutPresenter mAboutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated before the setup calls below, because all of them read views from binding.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        setupTenantViews();
        setupImmediaViews();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        // The toolbar's navigation icon behaves like the system back action.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar can return null, so the title and up arrow are set only when it
        // exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_about);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupTenantViews() {
        binding.appVersionTextView.setText(getString(R.string.label_version, "4.00.018", 2012281340));

        if (TenantConfig.getHasSocialMediaAccountLinks()) {
            binding.tenantTwitterImageView.setOnClickListener(view -> {
                // The URL is resolved through the inherited mTenantConfigurationHelper when the
                // icon is tapped, and the tap does nothing if the helper returns an empty string.
                String fullTwitterUrl = mTenantConfigurationHelper.getTenantTwitterUrl(AboutActivity.this);

                if (!fullTwitterUrl.isEmpty()) {
                    launchUrl(fullTwitterUrl);
                }
            });
            binding.tenantInstagramImageView.setOnClickListener(view -> {
                String fullInstagramUrl = mTenantConfigurationHelper.getTenantInstagramUrl(AboutActivity.this);

                if (!fullInstagramUrl.isEmpty()) {
                    launchUrl(fullInstagramUrl);
                }
            });
            binding.tenantFacebookImageView.setOnClickListener(view -> {
                String fullFacebookUrl = mTenantConfigurationHelper.getTenantFacebookUrl(AboutActivity.this);

                if (!fullFacebookUrl.isEmpty()) {
                    launchUrl(fullFacebookUrl);
                }
            });
        } else {
            binding.tenantTwitterImageView.setVisibility(View.GONE);
            binding.tenantInstagramImageView.setVisibility(View.GONE);
            binding.tenantFacebookImageView.setVisibility(View.GONE);
        }
    }

    private void setupImmediaViews() {
        // These links come from string resources rather than tenant configuration, so they are the
        // same for every tenant.
        binding.immediaWebsiteTextView.setOnClickListener(view -> launchUrl(getString(R.string.link_immedia_website_full)));
        binding.immediaTwitterImageView.setOnClickListener(view -> launchUrl(getString(R.string.link_twitter_full)));
        binding.immediaInstagramImageView.setOnClickListener(view -> launchUrl(getString(R.string.link_instagram_full)));
        binding.immediaFacebookImageView.setOnClickListener(view -> launchUrl(getString(R.string.link_facebook_full)));
    }

    /**
     * Chains the app-wide component with this activity's modules, then injects this instance to
     * fill mAboutPresenter and the BaseActivity fields.
     */
    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        DaggerAboutComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }
}
