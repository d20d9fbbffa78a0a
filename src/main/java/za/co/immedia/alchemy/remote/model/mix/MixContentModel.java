/*
 * Gson fills it and screens read it through getters, and playing is the one field with a setter.
 * Identity rests on id alone, so lists and sets can find an item again even when it is a different
 * object.
 */
package za.co.immedia.alchemy.remote.model.mix;

import java.util.List;
import java.util.Objects;

import za.co.immedia.alchemy.mix.model.MixUI;

/**
 * One item of a mixed-content feed, as the backend sends it. Items are equal when their ids are.
 */
public class MixContentModel {

    private String id;
    private String feedId;
    private String contentType;
    private boolean premium;
    private boolean playing;
    private boolean rewindTelemetry;
    private MixUI ui;
    private Meta meta;

    public String getId() {
        return id;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean getPremium() {
        return premium;
    }

    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean getRewindTelemetry() {
        return rewindTelemetry;
    }

    public MixUI getUI() {
        return ui;
    }

    public Meta getMeta() {
        return meta;
    }

    @Override
    public boolean equals(Object o) {
        // Two items with the same id are equal even if other fields differ, and two items with
        // null ids are equal as well. OnDemandCategoryFragment's indexOf goes through this.
        return o instanceof MixContentModel && Objects.equals(id, ((MixContentModel) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the id alone, which gives 0 for a null id.
        return Objects.hashCode(id);
    }

    /** The item's playable contents. */
    public static class Meta {

        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }
    }
}
