package za.co.immedia.alchemy.ui.support.interfaces;

/**
 * The support screen's presenter.
 */
public interface SupportPresenter {
}
