/*
 * Supplies the SmsRetrieverClient returned by the module's no-argument provideSmsRetrieverClient.
 * With nothing to resolve, get() just forwards to the static method.
 */
package za.co.immedia.alchemy.di;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AlchemyModule.provideSmsRetrieverClient on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideSmsRetrieverClientFactory implements Factory<SmsRetrieverClient> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideSmsRetrieverClientFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public SmsRetrieverClient get() {
    return provideSmsRetrieverClient(module);
  }

  /**
   * The module is wrapped without a check, so a null module fails only when get() calls through
   * it.
   */
  public static AlchemyModule_ProvideSmsRetrieverClientFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideSmsRetrieverClientFactory(module);
  }

  public static SmsRetrieverClient provideSmsRetrieverClient(AlchemyModule instance) {
    // If the module yields null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideSmsRetrieverClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
