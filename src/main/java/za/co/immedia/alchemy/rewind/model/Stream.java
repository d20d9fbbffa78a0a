package za.co.immedia.alchemy.rewind.model;

/**
 * One entry of a play queue or of a live station: where to play from and how ("HLS", "Local",
 * "Advert" ...).
 */
public class Stream {

    private String url;
    private String type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
