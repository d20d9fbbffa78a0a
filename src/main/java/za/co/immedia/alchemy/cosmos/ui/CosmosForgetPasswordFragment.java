package za.co.immedia.alchemy.cosmos.ui;

import javax.inject.Inject;

import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Cosmos password reset form. Its field is filled by CosmosForgetPasswordFragment_MembersInjector.
 */
public class CosmosForgetPasswordFragment extends BaseFragment {

    @Inject
    SettingsHelper mSettingsHelper;
}
