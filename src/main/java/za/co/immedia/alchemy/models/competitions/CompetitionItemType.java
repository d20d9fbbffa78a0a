package za.co.immedia.alchemy.models.competitions;

/**
 * One entry of the competitions list: its type and its details as JSON text (a CompetitionItem).
 */
public class CompetitionItemType {
    public String type;
    public String data;
}
