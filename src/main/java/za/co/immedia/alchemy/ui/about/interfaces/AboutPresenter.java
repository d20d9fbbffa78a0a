package za.co.immedia.alchemy.ui.about.interfaces;

/**
 * Presenter of the About screen.
 */
public interface AboutPresenter {
}
