/*
 * Holds a single mutable record of the current playback, shared process-wide through
 * getInstance(). The player writes streamState and playbackPosition on every transition, and other
 * code sets the stream's type, URL and descriptive fields. Every field starts null, false or 0
 * until a setter runs, and there is no synchronisation or validation.
 */
package za.co.immedia.alchemy.rewind.model;

/**
 * Process-wide state of the current playback: what plays, from where, and how far it got. The
 * player keeps it up to date; screens and the media service read it.
 */
public class RewindPlaybackState {

    /**
     * Grouped by the two helpers below: PODCAST and ADVERT form one group, LIVESTREAM and ICE the
     * other. VIDEO and BILLBOARD fall in neither.
     */
    public enum StreamType { VIDEO, BILLBOARD, PODCAST, ICE, LIVESTREAM, ADVERT }

    /**
     * streamState is null until the first setStreamState, and the player's stop() treats null like
     * STOPPED.
     */
    public enum State { PLAYING, PAUSED, STOPPED }

    private static final RewindPlaybackState INSTANCE = new RewindPlaybackState();

    private StreamType streamType;
    private State streamState;
    /**
     * In milliseconds when the player writes it: the ExoPlayer position on pause, and 0 on stop or
     * error.
     */
    private long playbackPosition;
    private String playbackID;
    private String streamUrl;
    private boolean localMedia;
    private String podcastTitle;
    private String advertTitle;
    private String podcastArtist;
    private String podcastDescription;
    private String podcastImage;
    private String liveStreamURL;

    public static RewindPlaybackState getInstance() {
        return INSTANCE;
    }

    public boolean isPodcastOrAdvertStreamType() {
        // This is false while streamType is still null.
        return streamType == StreamType.PODCAST || streamType == StreamType.ADVERT;
    }

    public boolean isLiveStream() {
        // ICE counts as live here as well as LIVESTREAM. A null type gives false.
        return streamType == StreamType.LIVESTREAM || streamType == StreamType.ICE;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public State getStreamState() {
        return streamState;
    }

    public void setStreamState(State streamState) {
        this.streamState = streamState;
    }

    public long getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(long playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    public String getPlaybackID() {
        return playbackID;
    }

    public void setPlaybackID(String playbackID) {
        this.playbackID = playbackID;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public boolean isLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(boolean localMedia) {
        this.localMedia = localMedia;
    }

    public String getPodcastTitle() {
        return podcastTitle;
    }

    public void setPodcastTitle(String podcastTitle) {
        this.podcastTitle = podcastTitle;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    public String getPodcastArtist() {
        return podcastArtist;
    }

    public void setPodcastArtist(String podcastArtist) {
        this.podcastArtist = podcastArtist;
    }

    public String getPodcastDescription() {
        return podcastDescription;
    }

    public void setPodcastDescription(String podcastDescription) {
        this.podcastDescription = podcastDescription;
    }

    public String getPodcastImage() {
        return podcastImage;
    }

    public void setPodcastImage(String podcastImage) {
        this.podcastImage = podcastImage;
    }

    public String getLiveStreamURL() {
        return liveStreamURL;
    }

    public void setLiveStreamURL(String liveStreamURL) {
        this.liveStreamURL = liveStreamURL;
    }
}
