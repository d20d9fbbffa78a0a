/*
 * Produces a LoginInteractor through LoginModule.providesLoginInteractor, which receives a
 * NetworkManager, a GlobalLabsNetworkManager, a CompositeSubscription, a FirebaseNetworkManager
 * and a SettingsHelper. Each get() asks all five providers once, in that order, and then hands the
 * results to the static method. That method calls the module and rejects a null return. Which of
 * the five the module actually uses is decided inside LoginModule, not here.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds the sign-in interactor through LoginModule.providesLoginInteractor, which picks the
 * constructor by tenant.
 */
public final class LoginModule_ProvidesLoginInteractorFactory implements Factory<LoginInteractor> {
  private final LoginModule module;

  /**
   * The providers are held rather than their values, so each get() can receive different instances
   * when a provider is unscoped.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  /**
   * The five providers all have distinct types, so passing them in a mismatched order fails to
   * compile instead of wiring the wrong dependency.
   */
  public LoginModule_ProvidesLoginInteractorFactory(LoginModule module, Provider<NetworkManager> networkManagerProvider, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider, Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.globalLabsNetworkManagerProvider = globalLabsNetworkManagerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.firebaseNetworkManagerProvider = firebaseNetworkManagerProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public LoginInteractor get() {
    // All five get() calls finish before the module runs, even for any dependency the module
    // ignores. A failure in any provider aborts the call before the module is reached.
    return providesLoginInteractor(module, networkManagerProvider.get(), globalLabsNetworkManagerProvider.get(), compositeSubscriptionProvider.get(), firebaseNetworkManagerProvider.get(), settingsHelperProvider.get());
  }

  public static LoginModule_ProvidesLoginInteractorFactory create(LoginModule module, Provider<NetworkManager> networkManagerProvider, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider, Provider<SettingsHelper> settingsHelperProvider) {
    return new LoginModule_ProvidesLoginInteractorFactory(module, networkManagerProvider, globalLabsNetworkManagerProvider, compositeSubscriptionProvider, firebaseNetworkManagerProvider, settingsHelperProvider);
  }

  /**
   * Throws NullPointerException with the shown message if the module returns null. Otherwise it
   * returns the module's interactor unchanged.
   */
  public static LoginInteractor providesLoginInteractor(LoginModule instance, NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager, CompositeSubscription compositeSubscription, FirebaseNetworkManager firebaseNetworkManager, SettingsHelper settingsHelper) {
    return Preconditions.checkNotNull(instance.providesLoginInteractor(networkManager, globalLabsNetworkManager, compositeSubscription, firebaseNetworkManager, settingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
