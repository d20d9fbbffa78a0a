package za.co.immedia.alchemy.ui.about;

import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

/**
 * Presenter of the About screen; the screen is static, so it only holds its view.
 */
public class AboutPresenterImpl implements AboutPresenter {

    private final AboutView mAboutView;

    public AboutPresenterImpl(AboutView aboutView) {
        mAboutView = aboutView;
    }
}
