package za.co.immedia.alchemy.models.chat;

/**
 * The body of a message sent to a chat group.
 */
public class SendChatRequest {
    private final String message;
    private final String groupId;

    public SendChatRequest(String message, String groupId) {
        this.message = message;
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
