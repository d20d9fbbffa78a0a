/*
 * Holds the string identifiers for intent actions, intent extras and related keys, so the
 * component that sends an intent and the one that receives it use identical text. Every value
 * begins with the text of APPLICATION_ID, which keeps these names apart from other apps' actions.
 * Matching is by exact string equality, so editing a value breaks any sender, receiver or filter
 * still using the old text.
 */
package za.co.immedia.alchemy.utils;

/**
 * Interface fields are implicitly public, static and final, so the declarations below with and
 * without explicit modifiers behave the same, and an implementing class can use the names
 * unqualified.
 */
public interface Constants {



    // intent actions
    public static final String ACTION_PLAYBACK_PROGRESS = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.progress";
    public static final String ACTION_PLAYBACK_ENDED = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.ended";
    public static final String ACTION_START_AUDIO_PLAYBACK = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.started";
    /**
     * ACTION_STOPPED_AUDIO_PLAYBACK and ACTION_STOP_AUDIO_PLAYBACK differ by one word in name but
     * hold different strings, so a receiver registered for one never sees intents sent with the
     * other.
     */
    public static final String ACTION_STOPPED_AUDIO_PLAYBACK = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.stopped";
    public final static String ACTION_STOP_AUDIO_PLAYBACK  = "za.co.immedia.fabrik.thevoiceofthecape.action_stop";
    public final static String ACTION_PAUSE_AUDIO_PLAYBACK  = "za.co.immedia.fabrik.thevoiceofthecape.action_pause";
    public final static String ACTION_RESUME_AUDIO_PLAYBACK  = "za.co.immedia.fabrik.thevoiceofthecape.action_resume";
    public static final String ACTION_PLAY = "za.co.immedia.fabrik.thevoiceofthecape.action_play";

    public static final String ACTION_PLAYING_AUDIO_TITLE_CHANGE = "za.co.immedia.fabrik.thevoiceofthecape.action.ACTION_PLAYING_AUDIO_TITLE_CHANGE";

    public static final String ACTION_UPDATE_PLAYBACK_BAR_VISIBILITY = "za.co.immedia.fabrik.thevoiceofthecape.action.UPDATE_PLAYBACK_BAR_VISIBILITY";

    // intent extras
    public static final String EXTRA_MEDIA_TYPE = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.media.type";
    /**
     * An extra is found only under exactly this key, so reading with a different constant yields
     * the getter's default value instead of an error.
     */
    public static final String EXTRA_PLAYBACK_ENDED_URL = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.ended.url";
    public static final String EXTRA_PLAYBACK_PROGRESS_URL = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.progress.url";
    public static final String EXTRA_PLAYBACK_PROGRESS_POSITION = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.progress.position";
    public static final String EXTRA_PLAYBACK_PROGRESS_DURATION = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.progress.duration";
    public static final String EXTRA_PLAYBACK_PODCAST_ID = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.podcast.id";
    public static final String EXTRA_PLAYBACK_PODCAST_TITLE = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.podcast.title";
    public static final String EXTRA_PLAYBACK_STREAM_TYPE = "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.podcast.streamtype";

    /**
     * Shares the APPLICATION_ID prefix with the actions, but its name carries neither the ACTION_
     * nor the EXTRA_ prefix.
     */
    public static final String REWIND_STATE_OBJECT = "za.co.immedia.fabrik.thevoiceofthecape.Rewind_state_object";
    public static final String ACTION_NOTIFY_ITEM_CHANGED = "za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_CHANGED";
    public static final String ACTION_NOTIFY_ITEM_REMOVED = "za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_REMOVED";
    public static final String ACTION_NOTIFY_ITEM_REMOVED_FROM_PLAYLIST = "za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_REMOVED_FROM_PLAYLIST";
    /**
     * Also used by SettingsHelper to build its onboarding key, so changing this text changes that
     * key too, and a previously stored onboarding flag is no longer found.
     */
    String APPLICATION_ID = "za.co.immedia.fabrik.thevoiceofthecape";
    String ACTION_UPDATE_MIX_PLAYING_ITEM_ID = "za.co.immedia.fabrik.thevoiceofthecape.action.UPDATE_MIX_PLAYING_ITEM_ID";
    String ACTION_UPDATE_OFFLINE_CONTENT = "za.co.immedia.fabrik.thevoiceofthecape.action.UPDATE_OFFLINE_CONTENT";
}
