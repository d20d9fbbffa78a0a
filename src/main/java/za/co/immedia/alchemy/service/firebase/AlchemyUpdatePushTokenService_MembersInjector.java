/*
 * Sets the network manager, user-account interactor and CompositeSubscription fields of
 * AlchemyUpdatePushTokenService from three providers. injectMembers gets one value from each
 * provider and hands it to the matching static setter, which writes the field directly.
 */
package za.co.immedia.alchemy.service.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Sets the injected fields of AlchemyUpdatePushTokenService; App's component calls its static methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlchemyUpdatePushTokenService_MembersInjector implements MembersInjector<AlchemyUpdatePushTokenService> {
  private final Provider<NetworkManager> mNetworkManagerProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  // Whether each service instance gets its own CompositeSubscription depends on this provider's
  // binding.
  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  public AlchemyUpdatePushTokenService_MembersInjector(Provider<NetworkManager> mNetworkManagerProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    this.mNetworkManagerProvider = mNetworkManagerProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
  }

  public static MembersInjector<AlchemyUpdatePushTokenService> create(Provider<NetworkManager> mNetworkManagerProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    return new AlchemyUpdatePushTokenService_MembersInjector(mNetworkManagerProvider, mUserAccountInteractorProvider, mCompositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(AlchemyUpdatePushTokenService instance) {
    // All three fields are set in the service's onCreate, before onStartCommand reads any of them.
    injectMNetworkManager(instance, mNetworkManagerProvider.get());
    injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
  }

  // These setters assign the fields directly, so the service's fields must stay package-private in
  // the same package.
  public static void injectMNetworkManager(AlchemyUpdatePushTokenService instance, NetworkManager mNetworkManager) {
    instance.mNetworkManager = mNetworkManager;
  }

  public static void injectMUserAccountInteractor(AlchemyUpdatePushTokenService instance, UserAccountInteractor mUserAccountInteractor) {
    instance.mUserAccountInteractor = mUserAccountInteractor;
  }

  public static void injectMCompositeSubscription(AlchemyUpdatePushTokenService instance, CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }
}
