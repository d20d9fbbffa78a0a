package za.co.immedia.alchemy.models.podcasts.model;

import za.co.immedia.alchemy.rewind.model.Stream;
import za.co.immedia.alchemy.rewind.model.StreamMetadata;

/**
 * A podcast or mix item in the play queue. It plays from its HLS URL, or from a local path when
 * its type is "Local".
 */
public class PodcastStreamItem extends Stream {

    private String title;
    private String author;
    private String length;
    private StreamMetadata metadata;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setHlsUrl(String hlsUrl) {
        setUrl(hlsUrl);
    }

    public StreamMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(StreamMetadata metadata) {
        this.metadata = metadata;
    }
}
