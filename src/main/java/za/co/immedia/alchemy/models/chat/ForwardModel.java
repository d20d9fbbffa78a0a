/*
 * Pairs a forwarded message with a snapshot of its target group's id, name and image URL, and
 * being Serializable it can pass through Java serialization, for example as an extra.
 */
package za.co.immedia.alchemy.models.chat;

import java.io.Serializable;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;

/**
 * A message about to be forwarded, and the group it goes to.
 */
public class ForwardModel implements Serializable {
    private final String message;
    private final String groupId;
    private final String groupName;
    private final String groupImageUrl;

    /**
     * The group must not be null, and its values are copied here, so later changes to the group
     * are not seen.
     */
    public ForwardModel(String message, ChatGroup group) {
        this.message = message;
        this.groupId = group.getId();
        this.groupName = group.getName();
        this.groupImageUrl = group.getImageUrl();
    }

    public String getMessage() {
        return message;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupImageUrl() {
        return groupImageUrl;
    }
}
