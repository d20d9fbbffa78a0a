/*
 * Plain mutable holder for a description string and an image string, each null until its setter
 * runs.
 */
package za.co.immedia.alchemy.rewind.model;

/**
 * Text and artwork shown for a queued stream.
 */
public class StreamMetadata {

    private String description;
    private String image;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
