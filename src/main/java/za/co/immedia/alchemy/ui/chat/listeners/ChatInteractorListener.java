package za.co.immedia.alchemy.ui.chat.listeners;

/**
 * Hears the chat interactors' results; the chat and chat thread presenters implement it.
 */
public interface ChatInteractorListener {
}
