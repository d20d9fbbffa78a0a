package za.co.immedia.alchemy.ui.chat.interfaces;

/**
 * The chat's thread presenter.
 */
public interface ChatThreadPresenter {
}
