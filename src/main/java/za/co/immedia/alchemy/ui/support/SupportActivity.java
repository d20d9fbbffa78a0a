/*
 * Declares the support screen with its presenter and the user account interactor as injected
 * fields.
 */
package za.co.immedia.alchemy.ui.support;

import javax.inject.Inject;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * The support screen; SupportActivity_MembersInjector fills its presenter and the user's account.
 */
public class SupportActivity extends BaseActivity {
    /**
     * Field injection needs non-private fields, so these stay package-private.
     */
    @Inject
    SupportPresenter mSupportPresenter;

    @Inject
    UserAccountInteractor userAccountInteractor;

    @Override
    protected void setupComponent(AlchemyComponent component) {
    }
}
