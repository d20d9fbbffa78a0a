/*
 * Supplies a SupportInteractor by passing a NetworkManager to the SupportModule's
 * providesSupportInteractor$app_thevoiceofthecapeRelease method. get() resolves the NetworkManager
 * Provider on each call and then goes through the static method, which can also be called directly
 * with an existing module and manager.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class SupportModule_ProvidesSupportInteractor$app_thevoiceofthecapeReleaseFactory
    implements Factory<SupportInteractor> {
  private final SupportModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  public SupportModule_ProvidesSupportInteractor$app_thevoiceofthecapeReleaseFactory(
      SupportModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SupportInteractor get() {
    // The Provider is read on every get(), so whether the same NetworkManager comes back depends
    // on that manager's own binding.
    return providesSupportInteractor$app_thevoiceofthecapeRelease(
        module, networkManagerProvider.get());
  }

  public static SupportModule_ProvidesSupportInteractor$app_thevoiceofthecapeReleaseFactory create(
      SupportModule module, Provider<NetworkManager> networkManagerProvider) {
    return new SupportModule_ProvidesSupportInteractor$app_thevoiceofthecapeReleaseFactory(
        module, networkManagerProvider);
  }

  public static SupportInteractor providesSupportInteractor$app_thevoiceofthecapeRelease(
      SupportModule instance, NetworkManager networkManager) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.providesSupportInteractor$app_thevoiceofthecapeRelease(networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
