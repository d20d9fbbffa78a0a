/*
 * Produces a PlaybackInteractor by fetching a NetworkManager and a CompositeSubscription and
 * passing them to PlaybackModule.providePlaybackInteractor. Providers are held rather than values,
 * so each get() resolves both again, network first, before the module runs. The static method then
 * rejects a null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Calls PlaybackModule.providePlaybackInteractor on every get(), so each call builds a new
 * interactor.
 */
public final class PlaybackModule_ProvidePlaybackInteractorFactory implements Factory<PlaybackInteractor> {
  private final PlaybackModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Takes the network-manager provider before the subscription provider. The two parameters differ
   * in type, so swapping them would not compile.
   */
  public PlaybackModule_ProvidePlaybackInteractorFactory(PlaybackModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public PlaybackInteractor get() {
    return providePlaybackInteractor(module, networkManagerProvider.get(), compositeSubscriptionProvider.get());
  }

  public static PlaybackModule_ProvidePlaybackInteractorFactory create(PlaybackModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new PlaybackModule_ProvidePlaybackInteractorFactory(module, networkManagerProvider, compositeSubscriptionProvider);
  }

  /**
   * Callers that already hold both dependencies can call this directly. It throws
   * NullPointerException with the shown message when the module returns null.
   */
  public static PlaybackInteractor providePlaybackInteractor(PlaybackModule instance,
      NetworkManager networkManager, CompositeSubscription compositeSubscription) {
    return Preconditions.checkNotNull(instance.providePlaybackInteractor(networkManager, compositeSubscription), "Cannot return null from a non-@Nullable @Provides method");
  }
}
