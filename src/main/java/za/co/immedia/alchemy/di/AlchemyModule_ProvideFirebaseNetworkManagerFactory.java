/*
 * Supplies a FirebaseNetworkManager from a source of FirebaseInstanceId and a source of
 * SmsRetrieverClient. Unlike factories that resolve their inputs, this one hands the two Provider
 * objects themselves to the module, so building the manager obtains neither a FirebaseInstanceId
 * nor an SmsRetrieverClient.
 */
package za.co.immedia.alchemy.di;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.FirebaseNetworkManager;

/**
 * Calls AlchemyModule.provideFirebaseNetworkManager on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideFirebaseNetworkManagerFactory implements Factory<FirebaseNetworkManager> {
  private final AlchemyModule module;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  private final Provider<SmsRetrieverClient> smsRetrieverClientProvider;

  public AlchemyModule_ProvideFirebaseNetworkManagerFactory(AlchemyModule module, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    this.module = module;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.smsRetrieverClientProvider = smsRetrieverClientProvider;
  }

  @Override
  public FirebaseNetworkManager get() {
    // Neither provider's get() is called here, so the module and what it builds decide when, or
    // whether, each dependency is resolved.
    return provideFirebaseNetworkManager(module, firebaseInstanceIdProvider, smsRetrieverClientProvider);
  }

  public static AlchemyModule_ProvideFirebaseNetworkManagerFactory create(AlchemyModule module, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    return new AlchemyModule_ProvideFirebaseNetworkManagerFactory(module, firebaseInstanceIdProvider, smsRetrieverClientProvider);
  }

  /**
   * The static form takes providers rather than values, matching the module method's signature, so
   * direct callers must pass Provider objects too.
   */
  public static FirebaseNetworkManager provideFirebaseNetworkManager(AlchemyModule instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFirebaseNetworkManager(firebaseInstanceIdProvider, smsRetrieverClientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
