/*
 * Provides the competition screen's objects: the view and ResourceHelper given to the constructor,
 * an interactor built on the NetworkManager, a presenter assembled from the view, interactor,
 * SharedPreferences and Gson, and an adapter. None of the bindings is scoped, so each injection
 * builds a new interactor, presenter and adapter, while the view is always the one stored at
 * construction.
 */
package za.co.immedia.alchemy.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.Provides;

import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.interactors.CompetitionInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.competition.CompetitionPresenterImpl;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;
import za.co.immedia.alchemy.utils.ResourceHelper;

@dagger.Module
public class CompetitionModule
{
    CompetitionView mCompetitionView;
    /**
     * Held only to build the adapter; this module does not expose it as a binding of its own.
     */
    private ResourceHelper mResourceHelper;

    public CompetitionModule(CompetitionView competitionView, ResourceHelper resourceHelper)
    {
        this.mCompetitionView = competitionView;
        this.mResourceHelper = resourceHelper;
    }

    @Provides
    CompetitionView providesCompetitionView()
    {
        return mCompetitionView;
    }

    @Provides
    CompetitionInteractor providesCompetitionInteractor(NetworkManager networkManager)
    {
        return new CompetitionInteractorImpl(networkManager);
    }

    @Provides
    CompetitionPresenter providesCompetitionPresenter(CompetitionView competitionView, CompetitionInteractor competitionInteractor, SharedPreferences sharedPreferences, Gson gson)
    {
        return new CompetitionPresenterImpl(competitionView, competitionInteractor, sharedPreferences, gson);
    }

    @Provides
    CompetitionsAdapter providesCompetitionAdapter()
    {
        return new CompetitionsAdapter(mResourceHelper);
    }
}
