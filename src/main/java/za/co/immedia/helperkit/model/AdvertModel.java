package za.co.immedia.helperkit.model;

/**
 * A pre-roll advert of the tenant: its stream url and whether it is running.
 */
public class AdvertModel {

    private String id;
    private String type;
    private String url;
    private boolean active;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean getActive() {
        return active;
    }
}
