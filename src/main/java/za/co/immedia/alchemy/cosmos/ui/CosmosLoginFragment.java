/*
 * Declares the sign-in fragment's injected settings helper, tenant configuration helper and login
 * presenter; being field-injected, each stays null until injection has run on this fragment.
 */
package za.co.immedia.alchemy.cosmos.ui;

import javax.inject.Inject;

import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Cosmos sign-in form. Its fields are filled by CosmosLoginFragment_MembersInjector.
 */
public class CosmosLoginFragment extends BaseFragment {

    @Inject
    SettingsHelper mSettingsHelper;

    @Inject
    TenantConfigurationHelper mTenantConfigurationHelper;

    @Inject
    LoginPresenter mLoginPresenter;
}
