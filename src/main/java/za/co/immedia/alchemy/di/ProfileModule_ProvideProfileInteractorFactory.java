/*
 * Produces a ProfileInteractor by resolving a NetworkManager and a CompositeSubscription and
 * passing them to ProfileModule.provideProfileInteractor, which builds a new ProfileInteractorImpl
 * from them. The providers are read on every get(), network first. The interactor therefore shares
 * those dependencies only as far as their providers return shared instances.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Builds the profile interactor through ProfileModule.
 */
public final class ProfileModule_ProvideProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final ProfileModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Held as a provider so the subscription is fetched for each interactor rather than once when
   * this factory is made.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public ProfileModule_ProvideProfileInteractorFactory(ProfileModule module, Provider<NetworkManager> networkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public ProfileInteractor get() {
    return provideProfileInteractor(module, networkManagerProvider.get(), compositeSubscriptionProvider.get());
  }

  public static ProfileModule_ProvideProfileInteractorFactory create(ProfileModule module, Provider<NetworkManager> networkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new ProfileModule_ProvideProfileInteractorFactory(module, networkManagerProvider, compositeSubscriptionProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, which the shown ProfileModule never
   * does.
   */
  public static ProfileInteractor provideProfileInteractor(ProfileModule instance, NetworkManager networkManager, CompositeSubscription compositeSubscription) {
    return Preconditions.checkNotNull(instance.provideProfileInteractor(networkManager, compositeSubscription), "Cannot return null from a non-@Nullable @Provides method");
  }
}
