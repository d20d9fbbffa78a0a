/*
 * Supplies a UserAccountInteractor that the module builds from a NetworkManager, a SettingsHelper
 * and a FirebaseNetworkManager, the same types that their factories in this package produce. get()
 * resolves all three on every call and passes them to the static provideUserAccountInteractor,
 * which calls the module and rejects a null result. Unlike the FirebaseNetworkManager factory,
 * this one hands over resolved objects, not providers.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Calls AlchemyModule.provideUserAccountInteractor on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideUserAccountInteractorFactory implements Factory<UserAccountInteractor> {
  private final AlchemyModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  /**
   * This provider is resolved with get() before use, so the module receives a
   * FirebaseNetworkManager instance, not a provider.
   */
  private final Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider;

  public AlchemyModule_ProvideUserAccountInteractorFactory(AlchemyModule module, Provider<NetworkManager> networkManagerProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.firebaseNetworkManagerProvider = firebaseNetworkManagerProvider;
  }

  @Override
  public UserAccountInteractor get() {
    // Inputs are fetched left to right: NetworkManager, then SettingsHelper, then
    // FirebaseNetworkManager. If one throws, the rest are not fetched.
    return provideUserAccountInteractor(module, networkManagerProvider.get(), settingsHelperProvider.get(), firebaseNetworkManagerProvider.get());
  }

  public static AlchemyModule_ProvideUserAccountInteractorFactory create(AlchemyModule module, Provider<NetworkManager> networkManagerProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    return new AlchemyModule_ProvideUserAccountInteractorFactory(module, networkManagerProvider, settingsHelperProvider, firebaseNetworkManagerProvider);
  }

  public static UserAccountInteractor provideUserAccountInteractor(AlchemyModule instance, NetworkManager networkManager, SettingsHelper settingsHelper, FirebaseNetworkManager firebaseNetworkManager) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserAccountInteractor(networkManager, settingsHelper, firebaseNetworkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
