/*
 * A getter-only model that Gson fills from the backend's JSON. OnDemandCategoryFragment shows the
 * first content's title as an item's row text.
 */
package za.co.immedia.alchemy.remote.model.mix;

/**
 * One playable piece of a mixed-content item.
 */
public class Content {

    private String id;
    private String title;
    private String author;
    private String length;
    private String hlsUrl;
    private String description;
    /**
     * Gson leaves this null when the JSON has no image, so callers check it before reading the
     * thumbnail.
     */
    private Image image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getLength() {
        return length;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }

    /** Artwork of a content piece. */
    public static class Image {

        private String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
