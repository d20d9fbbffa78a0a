package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.competition.listeners.CompetitionOnFinishedListener;

/**
 * Fetches a page of competitions from the backend.
 */
public interface CompetitionInteractor {
    void fetchCompetitionItems(CompositeSubscription compositeSubscription, int pageNo, CompetitionOnFinishedListener listener);
}
