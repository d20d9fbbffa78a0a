/*
 * Supplies a CompetitionPresenter that CompetitionModule builds from a CompetitionView, a
 * CompetitionInteractor, SharedPreferences and a Gson. get() resolves all four from their
 * providers on every call and hands them to the static providesCompetitionPresenter, which calls
 * the module and rejects a null result. The interactor input matches the type produced by the
 * competition interactor factory in this package.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;

/**
 * Builds a CompetitionPresenter through CompetitionModule; nothing is kept.
 */
public final class CompetitionModule_ProvidesCompetitionPresenterFactory implements Factory<CompetitionPresenter> {
  private final CompetitionModule module;

  /**
   * The view is resolved at each get(), like the other inputs.
   */
  private final Provider<CompetitionView> competitionViewProvider;

  private final Provider<CompetitionInteractor> competitionInteractorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public CompetitionModule_ProvidesCompetitionPresenterFactory(CompetitionModule module, Provider<CompetitionView> competitionViewProvider, Provider<CompetitionInteractor> competitionInteractorProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.competitionViewProvider = competitionViewProvider;
    this.competitionInteractorProvider = competitionInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CompetitionPresenter get() {
    // Providers are asked in argument order: view, interactor, preferences, then Gson. If one
    // throws, the later ones are skipped and no presenter is built.
    return providesCompetitionPresenter(module, competitionViewProvider.get(), competitionInteractorProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  /**
   * The five arguments are stored unchecked, so any problem with them shows up only when get()
   * runs.
   */
  public static CompetitionModule_ProvidesCompetitionPresenterFactory create(CompetitionModule module, Provider<CompetitionView> competitionViewProvider, Provider<CompetitionInteractor> competitionInteractorProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new CompetitionModule_ProvidesCompetitionPresenterFactory(module, competitionViewProvider, competitionInteractorProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static CompetitionPresenter providesCompetitionPresenter(CompetitionModule instance, CompetitionView competitionView, CompetitionInteractor competitionInteractor, SharedPreferences sharedPreferences, Gson gson) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCompetitionPresenter(competitionView, competitionInteractor, sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
