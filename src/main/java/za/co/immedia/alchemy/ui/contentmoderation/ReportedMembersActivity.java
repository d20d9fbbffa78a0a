package za.co.immedia.alchemy.ui.contentmoderation;

import javax.inject.Inject;

import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * The reported members list of content moderation; ReportedMembersActivity_MembersInjector fills its presenter.
 */
public class ReportedMembersActivity extends BaseActivity {
    @Inject
    CMPresenter cmPresenter;

    @Override
    protected void setupComponent(AlchemyComponent component) {
    }
}
