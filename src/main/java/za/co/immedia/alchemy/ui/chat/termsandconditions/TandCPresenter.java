package za.co.immedia.alchemy.ui.chat.termsandconditions;

/**
 * The chat terms-and-conditions presenter that ChatActivity holds.
 */
public interface TandCPresenter {
}
