/*
 * Supplies a TokenApi built from a Context and a TenantConfigurationHelper. get() pulls both
 * inputs from their providers on every call and passes them to the static
 * provideAlchemyTokenGateway, which calls the module and rejects a null result. Callers that
 * already hold both values can call that static method directly.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

/**
 * Calls AlchemyModule.provideAlchemyTokenGateway on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideAlchemyTokenGatewayFactory implements Factory<TokenApi> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider is resolved only inside get(), so the TenantConfigurationHelper used is whatever
   * it returns at call time.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider;

  public AlchemyModule_ProvideAlchemyTokenGatewayFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tenantConfigurationHelperProvider = tenantConfigurationHelperProvider;
  }

  @Override
  public TokenApi get() {
    // The Context is resolved before the configuration helper, following Java's left-to-right
    // argument order.
    return provideAlchemyTokenGateway(module, contextProvider.get(), tenantConfigurationHelperProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyTokenGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperProvider) {
    return new AlchemyModule_ProvideAlchemyTokenGatewayFactory(module, contextProvider, tenantConfigurationHelperProvider);
  }

  public static TokenApi provideAlchemyTokenGateway(AlchemyModule instance, Context context, TenantConfigurationHelper tenantConfigurationHelper) {
    // A null TokenApi from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAlchemyTokenGateway(context, tenantConfigurationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
