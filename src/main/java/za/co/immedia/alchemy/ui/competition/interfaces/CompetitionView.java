/*
 * Screen side of the paged competitions list, with separate start and stop calls for the refresh
 * loader and the paging loader.
 */
package za.co.immedia.alchemy.ui.competition.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.competitions.CompetitionItemType;

/**
 * The competitions list screen.
 */
public interface CompetitionView {
    CompositeSubscription getCompositeSubscription();

    /**
     * CompetitionPresenterImpl passes isRefresh as true only for page 0.
     */
    void addCompetitionItems(List<CompetitionItemType> competitionItems, int nextPageNumber, boolean isRefresh);

    void showError(Throwable t);

    void startRefreshLoader();

    void startPagingLoader();

    void stopRefreshLoader();

    void stopPagingLoader();
}
