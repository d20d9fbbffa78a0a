/*
 * Supplies an AlchemyGateway whose only input is a Context taken from contextProvider at each
 * get(). The static provideAlchemyGateway makes the module call and does the null check, and get()
 * just feeds it.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;

/**
 * Calls AlchemyModule.provideAlchemyGateway on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideAlchemyGatewayFactory implements Factory<AlchemyGateway> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideAlchemyGatewayFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlchemyGateway get() {
    return provideAlchemyGateway(module, contextProvider.get());
  }

  /**
   * No argument is checked here, so a null module only fails when get() calls through it.
   */
  public static AlchemyModule_ProvideAlchemyGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideAlchemyGatewayFactory(module, contextProvider);
  }

  public static AlchemyGateway provideAlchemyGateway(AlchemyModule instance, Context context) {
    // A null result from the module raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideAlchemyGateway(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
