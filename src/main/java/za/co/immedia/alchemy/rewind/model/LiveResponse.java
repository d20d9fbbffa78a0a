package za.co.immedia.alchemy.rewind.model;

import java.util.List;

/**
 * A live station as the backend lists it: its icon and stream URLs.
 */
public class LiveResponse {

    private String icon;
    private List<Stream> streams;

    public String getIcon() {
        return icon;
    }

    public List<Stream> getStreams() {
        return streams;
    }
}
