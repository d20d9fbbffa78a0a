package za.co.immedia.alchemy.ui.competition.listeners;

import za.co.immedia.alchemy.models.competitions.CompetitionResponse;

/**
 * The outcome of fetching a page of competitions.
 */
public interface CompetitionOnFinishedListener {
    void onSuccess(CompetitionResponse competitionResponse);

    void onError(Throwable e);
}
