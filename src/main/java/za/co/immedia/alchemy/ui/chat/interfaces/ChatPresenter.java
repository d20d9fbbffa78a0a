package za.co.immedia.alchemy.ui.chat.interfaces;

/**
 * The chat's presenter.
 */
public interface ChatPresenter {
}
