/*
 * Drives the paged competitions list. Each fetch picks one of two loaders from the page number and
 * asks the interactor for that page, passing the view's CompositeSubscription. On success it hands
 * the items and the next page number back to the view, with a flag saying whether this was a
 * refresh. isRefresh is captured once per call, so overlapping fetches each stop their own loader.
 */
package za.co.immedia.alchemy.ui.competition;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.models.competitions.CompetitionResponse;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;
import za.co.immedia.alchemy.ui.competition.listeners.CompetitionOnFinishedListener;

/**
 * Loads a page of competitions: page 0 refreshes the list under the refresh loader, later pages
 * are appended under the paging loader.
 */
public class CompetitionPresenterImpl implements CompetitionPresenter {
    private final CompetitionView mCompetitionView;
    private final CompetitionInteractor mCompetitionInteractor;
    private final SharedPreferences mSharedPreferences;
    private final Gson mGson;

    public CompetitionPresenterImpl(CompetitionView competitionView, CompetitionInteractor competitionInteractor, SharedPreferences sharedPreferences, Gson gson) {
        mCompetitionView = competitionView;
        mCompetitionInteractor = competitionInteractor;
        mSharedPreferences = sharedPreferences;
        mGson = gson;
    }

    @Override
    public void fetchCompetitionItems(int pageNo) {
        // For example, pageNo 0 gives isRefresh true (the refresh loader) and pageNo 2 gives false
        // (the paging loader).
        final boolean isRefresh = pageNo == 0;
        if (isRefresh) {
            mCompetitionView.startRefreshLoader();
        } else {
            mCompetitionView.startPagingLoader();
        }
        mCompetitionInteractor.fetchCompetitionItems(mCompetitionView.getCompositeSubscription(), pageNo, new CompetitionOnFinishedListener() {
            @Override
            public void onSuccess(CompetitionResponse competitionResponse) {
                // nextPageNumber is passed on so the view can ask for the following page. The
                // items reach the view before the loader is stopped.
                mCompetitionView.addCompetitionItems(competitionResponse.items, competitionResponse.nextPageNumber, isRefresh);
                if (isRefresh) {
                    mCompetitionView.stopRefreshLoader();
                } else {
                    mCompetitionView.stopPagingLoader();
                }
                // An empty first page shows the empty view, as a load that fails does.
                if (isRefresh && competitionResponse.items.isEmpty()) {
                    mCompetitionView.showError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the same showError as an empty first page, but here with the actual
                // exception instead of null.
                mCompetitionView.showError(e);
            }
        });
    }
}
