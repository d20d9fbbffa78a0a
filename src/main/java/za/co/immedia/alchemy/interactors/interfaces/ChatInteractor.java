package za.co.immedia.alchemy.interactors.interfaces;

/**
 * The backend calls behind the chat.
 */
public interface ChatInteractor {
}
