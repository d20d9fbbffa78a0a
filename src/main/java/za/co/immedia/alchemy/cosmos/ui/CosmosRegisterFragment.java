/*
 * Holds the registration fragment's settings helper and login presenter, both field-injected and
 * null until injection has run.
 */
package za.co.immedia.alchemy.cosmos.ui;

import javax.inject.Inject;

import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Cosmos registration form. Its fields are filled by CosmosRegisterFragment_MembersInjector.
 */
public class CosmosRegisterFragment extends BaseFragment {

    @Inject
    SettingsHelper mSettingsHelper;

    @Inject
    LoginPresenter mLoginPresenter;
}
