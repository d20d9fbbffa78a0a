/*
 * Supplies a CompetitionInteractor that CompetitionModule builds from a NetworkManager. get()
 * resolves the NetworkManager from its provider on every call and passes it to the static
 * providesCompetitionInteractor, which calls the module and enforces a non-null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Builds a CompetitionInteractor through CompetitionModule; nothing is kept.
 */
public final class CompetitionModule_ProvidesCompetitionInteractorFactory implements Factory<CompetitionInteractor> {
  private final CompetitionModule module;

  /**
   * This provider is looked up only when get() runs, so the factory can be created before any
   * NetworkManager is obtained.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  public CompetitionModule_ProvidesCompetitionInteractorFactory(CompetitionModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CompetitionInteractor get() {
    return providesCompetitionInteractor(module, networkManagerProvider.get());
  }

  public static CompetitionModule_ProvidesCompetitionInteractorFactory create(CompetitionModule module, Provider<NetworkManager> networkManagerProvider) {
    return new CompetitionModule_ProvidesCompetitionInteractorFactory(module, networkManagerProvider);
  }

  public static CompetitionInteractor providesCompetitionInteractor(CompetitionModule instance, NetworkManager networkManager) {
    // A null interactor from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCompetitionInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
