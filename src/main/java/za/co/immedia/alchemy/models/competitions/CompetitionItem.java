package za.co.immedia.alchemy.models.competitions;

/**
 * A competition's details, parsed from CompetitionItemType.data.
 */
public class CompetitionItem {
    public String title;
    public String description;
    public String createdAt;
    public String imageUrl;
    public String url;
}
