/*
 * Wraps a Settings key-value store in typed getters and setters for the signed-in user, tokens,
 * chat state, drafts, playback selection and UI flags. Objects such as ApplicationUser, the chat
 * group map and the per-group drafts map are stored as Gson JSON strings and parsed again on every
 * read, so no state is held in memory between calls. Chat group updates read the whole map, change
 * one entry and write the whole map back. Callers must pass a non-null Context, because the store
 * is only created then.
 */
package za.co.immedia.alchemy.utils.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.utils.Constants;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.utils.Settings;

public class SettingsHelper {

    private static final String PREFERENCES_APPLICATION_USER = "preferences.application.user";
    private static final String PREFERENCES_GLOBAL_LABS_AUTH_TOKEN = "preferences.application.global.labs.token";
    private static final String PREFERENCES_PUSH_TOKEN = "preferences.push.token";
    private static final String PREFERENCES_IS_FIRST_LAUNCH = "preferences.is.first.launch";
    private static final String PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES = "preferences.have.unread.chat.messages";
    private static final String PREFERENCES_HAS_SEEN_ONBOARDING = "preferences.has.seen.onboarding";
    private static final String PREFERENCES_SHOULD_SHOW_MOBILE_WARNING = "preferences.should.show.mobile.warning";
    private static final String PREFERENCES_PLAY_ON_MOBILE_DATA = "preferences.should.play.on.mobile.data";
    private static final String PREFERENCES_HAS_MANY_GROUPS = "preferences.has.many.group";
    public static final String MOBILE_SERVICE_RUNNING = "preferences.mobile.services";
    public static final String PREFERENCES_CHAT_CHANGES_SYNC_DATE = "preferences.chat.changes.sync.date";
    public static final String PREFERENCES_CHAT_GROUPS_LIST_RESPONSE = "preferences.chat.groups.list.response";
    public static final String PREFERENCES_LAST_TYPED_TEXT = "preferences.last.typed.text";
    public static final String PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES_INDICATOR = "preferences.have.unread.chat.messages.indicator";

    /**
     * Serialises and parses every JSON value here except the drafts map, which setLastTypedText
     * writes with a fresh Gson.
     */
    private final Gson mGson;
    /**
     * Stays null when the constructor gets a null Context; every method except foregrounded and
     * getHasSeenOnboardingKey dereferences it.
     */
    private Settings settings;
    public static final String PREFERENCES_PODCAST_ID = "preferences.podcast.selected";
    public static final String PREFERENCES_PODCAST_STATE = "preferences.podcast.state";
    public static final String PREFERENCES_SAVED_STREAM = "preferences.last.selected.stream";

    public SettingsHelper(Context context, Gson gson) {
        this.mGson = gson;
        if (context != null) {
            settings = new Settings(context);
        }
    }

    /**
     * Returns null when the stored string is null, since Gson parses a null string to null, and
     * also when the JSON is malformed, because the parse exception is caught and only printed.
     */
    public ApplicationUser getApplicationUser() {
        String responseTxt = settings.getString(PREFERENCES_APPLICATION_USER);
        ApplicationUser response = null;
        try {
            response = mGson.fromJson(responseTxt, ApplicationUser.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return response;
    }

    public void setUser(ApplicationUser user) {
        settings.setString(PREFERENCES_APPLICATION_USER, mGson.toJson(user));
    }

    public void removeApplicationUser() {
        settings.remove(PREFERENCES_APPLICATION_USER);
    }

    public String getGlobalLabsAuthToken() {
        return settings.getString(PREFERENCES_GLOBAL_LABS_AUTH_TOKEN);
    }

    public void setGlobalLabsAuthToken(String auth) {
        settings.setString(PREFERENCES_GLOBAL_LABS_AUTH_TOKEN, auth);
    }

    public void removeAuthToken() {
        settings.remove(PREFERENCES_GLOBAL_LABS_AUTH_TOKEN);
    }

    public String getPushToken() {
        return settings.getString(PREFERENCES_PUSH_TOKEN);
    }

    public void setPushToken(String pushToken) {
        settings.setString(PREFERENCES_PUSH_TOKEN, pushToken);
    }

    public void removePushToken() {
        settings.remove(PREFERENCES_PUSH_TOKEN);
    }

    public void clearAppCache() {
        settings.clear();
    }

    /**
     * Read-modify-write: starts from the stored map when it has entries, otherwise from a new map,
     * then puts the group under its id, replacing any earlier entry with that id. Any exception,
     * such as one from a null group, is printed and nothing is saved.
     */
    public void setChatGroupListResponse(ChatGroup chatGroupResponse) {
        try {

            HashMap<String, ChatGroup> listResponse = new HashMap<String, ChatGroup>();
            if (getChatGroupListResponse().size() > 0) {
                listResponse = getChatGroupListResponse();
            }

            listResponse.put(chatGroupResponse.getId(), chatGroupResponse);
            settings.setString(SettingsHelper.PREFERENCES_CHAT_GROUPS_LIST_RESPONSE, mGson.toJson(listResponse));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to an empty map when nothing is stored or the JSON fails to parse, so callers can
     * call size() and containsKey() on the result.
     */
    public HashMap<String, ChatGroup> getChatGroupListResponse() {
        String chatGroupListResponseJSON = settings.getString(SettingsHelper.PREFERENCES_CHAT_GROUPS_LIST_RESPONSE);
        HashMap<String, ChatGroup> chatGroupListResponse = new HashMap<String, ChatGroup>();
        if (chatGroupListResponseJSON != null) {
            try {
                chatGroupListResponse = mGson.fromJson(chatGroupListResponseJSON, new TypeToken<HashMap<String, ChatGroup>>() {
                }.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return chatGroupListResponse;
    }

    /**
     * Silently does nothing for a null id, an empty map or an unknown id. Otherwise, for a group
     * with an unread count of 3, hasRead false stores 4 and hasRead true stores 0. The stored JSON
     * is parsed again for each lookup here and once more in setChatGroupListResponse.
     */
    public void updateUnreadCount(String id, boolean hasRead) {
        if (id == null) return;
        if (getChatGroupListResponse().size() < 1) {
            return;
        }
        if (!getChatGroupListResponse().containsKey(id)) {
            return;
        }


        ChatGroup chatGroup = getChatGroupListResponse().get(id);
        if (hasRead) {
            chatGroup.setUnreadCount(0);
        } else {
            chatGroup.setUnreadCount(chatGroup.getUnreadCount() + 1);
        }
        setChatGroupListResponse(chatGroup);

    }

    /**
     * Writes the indicator flag, a different key from the one written by
     * setHaveUnreadChatMessages.
     */
    public void addUnreadIndicator(boolean addIndicator) {
        settings.setBoolean(PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES_INDICATOR,addIndicator);
    }

    /**
     * Defaults to true, so it reads true until setFirstLaunch(false) has been stored.
     */
    public boolean isFirstLaunch() {
        return settings.getBoolean(PREFERENCES_IS_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean isFirstLaunch) {
        settings.setBoolean(PREFERENCES_IS_FIRST_LAUNCH, isFirstLaunch);
    }

    public void removeHaveUnreadChatMessages() {
        settings.remove(PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES);
    }

    public void setHaveUnreadChatMessages(boolean haveUnreadChatMessages) {
        settings.setBoolean(PREFERENCES_HAVE_UNREAD_CHAT_MESSAGES, haveUnreadChatMessages);
    }

    public void setUserHasSeenOnboarding(boolean hasSeenOnboarding) {
        settings.setBoolean(getHasSeenOnboardingKey(), hasSeenOnboarding);
    }

    public boolean userHasBoarded() {
        return settings.getBoolean(getHasSeenOnboardingKey(), false);
    }

    /**
     * Joins APPLICATION_ID, the onboarding key and the fixed string with dots, giving
     * "za.co.immedia.fabrik.thevoiceofthecape.preferences.has.seen.onboarding.4.00.018". Changing
     * the fixed string makes a new key, so userHasBoarded reads the default false again.
     */
    private String getHasSeenOnboardingKey() {

        String version = "4.00.018";

        return String.format("%s.%s.%s", Constants.APPLICATION_ID, PREFERENCES_HAS_SEEN_ONBOARDING, version);
    }

    /**
     * Defaults differ by flag: the mobile warning defaults to true, playing on mobile data to
     * false and having many groups to true.
     */
    public boolean getShouldShowMobileWarning() {
        return settings.getBoolean(PREFERENCES_SHOULD_SHOW_MOBILE_WARNING, true);
    }

    public void setShouldShowMobileWarning(boolean shouldShowMobileWarning) {
        settings.setBoolean(PREFERENCES_SHOULD_SHOW_MOBILE_WARNING, shouldShowMobileWarning);
    }

    public boolean getShouldPlayOnMobileData() {
        return settings.getBoolean(PREFERENCES_PLAY_ON_MOBILE_DATA, false);
    }

    public void setShouldPlayOnMobileData(boolean shouldPlayOnMobileData) {
        settings.setBoolean(PREFERENCES_PLAY_ON_MOBILE_DATA, shouldPlayOnMobileData);
    }

    public boolean hasManyGroups() {
        return settings.getBoolean(PREFERENCES_HAS_MANY_GROUPS, true);
    }

    public void setManyGroups(boolean hasManyGroups) {
        settings.setBoolean(PREFERENCES_HAS_MANY_GROUPS, hasManyGroups);
    }

    /**
     * Reads all drafts as one map keyed by group id and returns "" when nothing is stored or the
     * group has no draft. Unlike the other readers here, a JSON parse failure is not caught and
     * reaches the caller.
     */
    public String getLastTypedText(String groupId){

        String text = settings.getString(SettingsHelper.PREFERENCES_LAST_TYPED_TEXT);
        Type draftsType = new TypeToken<HashMap<String, String>>() {
        }.getType();

        HashMap<String, String> drafts = mGson.fromJson(text, draftsType);


        if(drafts != null && drafts.get(groupId) != null){return drafts.get(groupId);}

        return "";
    }

    public void setLastTypedText(String groupId, String message){

        String existingText = getLastTypedText(groupId);

        // Skips the write only when both the new and the existing text are empty. Saving an empty
        // message over an existing draft such as "hi" stores "", so the next read returns "".
        if (TextUtils.isEmpty(message) &&  TextUtils.isEmpty(existingText)) {return;}

        // Drafts saved under other group ids are kept.
        Map<String,String> map = mGson.fromJson(settings.getString(SettingsHelper.PREFERENCES_LAST_TYPED_TEXT), new TypeToken<HashMap<String, String>>() {
        }.getType());
        if (map == null) map = new HashMap<>();
        map.put(groupId,message);


        // Uses a new Gson instead of mGson, so any configuration applied to mGson does not affect
        // how drafts are written.
        settings.setString(PREFERENCES_LAST_TYPED_TEXT,new Gson().toJson(map));
    }

    public void setSelectedStream(String streamId){

        settings.setString(PREFERENCES_SAVED_STREAM,streamId);
    }

    /**
     * Stores the id and the state together, so getPlayingPodcast and getPlayingPodcastState
     * describe the same selection.
     */
    public void setPodcastId(String podcastId,Boolean state){
        settings.setString(PREFERENCES_PODCAST_ID,podcastId);
        settings.setBoolean(PREFERENCES_PODCAST_STATE,state);
    }

    public void setPreferencesChatChangesSyncDate(String chatChangesSyncDate){
        settings.setString(PREFERENCES_CHAT_CHANGES_SYNC_DATE,chatChangesSyncDate);
    }

    public String getPreferencesChatChangesSyncDate(){
       return settings.getString(PREFERENCES_CHAT_CHANGES_SYNC_DATE);
    }

    public String getPlayingPodcast(){

        return settings.getString(PREFERENCES_PODCAST_ID);
    }

    public boolean getPlayingPodcastState(){

        return settings.getBoolean(PREFERENCES_PODCAST_STATE);
    }

    public String getSavedStreamId(){

        return settings.getString(PREFERENCES_SAVED_STREAM);
    }

    /**
     * Does not touch the store, so it works even when no Context was given. The static
     * getMyMemoryState fills in this process's importance, and the result is true only for the
     * foreground or visible levels.
     */
    public boolean foregrounded() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

    /**
     * Stores the given string as is under MOBILE_SERVICE_RUNNING, and getMobileServiceRunning
     * returns it unchanged.
     */
    public void setMobileServices(String mobileService) {
        settings.setString(MOBILE_SERVICE_RUNNING,mobileService);
    }
    public String getMobileServiceRunning() {
     return   settings.getString(MOBILE_SERVICE_RUNNING);
    }
}
