/*
 * A plain data holder for one chat group, with an unread count besides its id, name and image URL.
 */
package za.co.immedia.alchemy.models.chat.chatgroup1_7;

/**
 * A chat group, stored by id in SettingsHelper's group map.
 */
public class ChatGroup {

    private String id;
    private int unreadCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * These two have getters only, so no method here can change them.
     */
    private String name;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
