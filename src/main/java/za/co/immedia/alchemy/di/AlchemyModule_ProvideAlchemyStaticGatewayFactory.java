/*
 * Supplies an AlchemyStaticGateway that the module builds from a single Context. Each get()
 * resolves a fresh Context from its provider and hands it to the static
 * provideAlchemyStaticGateway, which makes the module call and enforces the non-null rule.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;

/**
 * Calls AlchemyModule.provideAlchemyStaticGateway on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideAlchemyStaticGatewayFactory implements Factory<AlchemyStaticGateway> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideAlchemyStaticGatewayFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlchemyStaticGateway get() {
    // The Context is fetched on each call, not stored, so whatever contextProvider returns at that
    // moment is used.
    return provideAlchemyStaticGateway(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyStaticGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideAlchemyStaticGatewayFactory(module, contextProvider);
  }

  public static AlchemyStaticGateway provideAlchemyStaticGateway(AlchemyModule instance, Context context) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAlchemyStaticGateway(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
