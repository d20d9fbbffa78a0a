/*
 * Declares the single sign-on fragment's settings helper, tenant configuration helper and login
 * presenter; these are field-injected, so each reads null until injection has run on the fragment.
 */
package za.co.immedia.alchemy.cosmos.ui;

import javax.inject.Inject;

import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Cosmos single sign-on form. Its fields are filled by CosmosSingleSignInFragment_MembersInjector.
 */
public class CosmosSingleSignInFragment extends BaseFragment {

    @Inject
    SettingsHelper mSettingsHelper;

    @Inject
    TenantConfigurationHelper mTenantConfigurationHelper;

    @Inject
    LoginPresenter mLoginPresenter;
}
