package za.co.immedia.alchemy.models.competitions;

import java.util.List;

/**
 * A page of competitions and the number of the next page, 0 when there is none.
 */
public class CompetitionResponse {
    public List<CompetitionItemType> items;
    public int nextPageNumber;
}
