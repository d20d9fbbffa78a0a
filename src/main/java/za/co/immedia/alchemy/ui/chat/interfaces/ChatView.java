package za.co.immedia.alchemy.ui.chat.interfaces;

/**
 * The chat's screen.
 */
public interface ChatView {
}
