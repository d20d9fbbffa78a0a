package za.co.immedia.alchemy.remote.model.mix;

/**
 * A category of a mixed-content feed.
 */
public class Category {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
