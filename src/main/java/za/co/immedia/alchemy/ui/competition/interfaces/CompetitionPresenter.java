package za.co.immedia.alchemy.ui.competition.interfaces;

/**
 * Loads the competitions, a page at a time.
 */
public interface CompetitionPresenter {
    void fetchCompetitionItems(int pageNo);
}
