package za.co.immedia.alchemy.ui.chat.interfaces;

import za.co.immedia.alchemy.models.chat.SendChatRequest;

/**
 * Checks and sends a forwarded message.
 */
public interface ForwardPresenter {
    boolean isChatMessageValid(String message);

    void sendChat(SendChatRequest sendChatRequest);
}
