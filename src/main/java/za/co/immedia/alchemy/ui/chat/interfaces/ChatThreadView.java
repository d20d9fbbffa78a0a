package za.co.immedia.alchemy.ui.chat.interfaces;

/**
 * The chat's thread screen.
 */
public interface ChatThreadView {
}
