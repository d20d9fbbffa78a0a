package za.co.immedia.alchemy.ui.contentmoderation;

import javax.inject.Inject;

import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * The blocked members list of content moderation; BlockedMembersActivity_MembersInjector fills its presenter.
 */
public class BlockedMembersActivity extends BaseActivity {
    @Inject
    CMPresenter cmPresenter;

    @Override
    protected void setupComponent(AlchemyComponent component) {
    }
}
