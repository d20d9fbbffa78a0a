/*
 * Produces a DeviceInteractor by fetching a CompositeSubscription and a NetworkManager from their
 * providers and passing both to LoginModule.providesDeviceInteractor. get() resolves the providers
 * again on each call. The static method makes the module call and the null check, so code that
 * already holds both dependencies can skip the factory.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Builds a device interactor through LoginModule.providesDeviceInteractor.
 */
public final class LoginModule_ProvidesDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final LoginModule module;

  /**
   * Asked before networkManagerProvider on each get(), because Java evaluates arguments left to
   * right.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public LoginModule_ProvidesDeviceInteractorFactory(LoginModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public DeviceInteractor get() {
    return providesDeviceInteractor(module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  public static LoginModule_ProvidesDeviceInteractorFactory create(LoginModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    return new LoginModule_ProvidesDeviceInteractorFactory(module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null. The arguments go in
   * subscription-then-network order, as the module method takes them.
   */
  public static DeviceInteractor providesDeviceInteractor(LoginModule instance, CompositeSubscription compositeSubscription, NetworkManager networkManager) {
    return Preconditions.checkNotNull(instance.providesDeviceInteractor(compositeSubscription, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
