/*
 * Dagger module that holds a view passed in at construction and offers it, along with a new
 * presenter built around the view.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.ui.about.AboutPresenterImpl;
import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

/**
 * Bindings of the About screen: its view and presenter.
 */
@dagger.Module
public class AboutModule {

    /**
     * Fixed at construction. Every provideAboutView call returns this same instance.
     */
    private final AboutView mAboutView;

    public AboutModule(AboutView view) {
        mAboutView = view;
    }

    @Provides
    AboutView provideAboutView() {
        return mAboutView;
    }

    @Provides
    AboutPresenter provideAboutPresenter(AboutView view) {
        return new AboutPresenterImpl(view);
    }
}
