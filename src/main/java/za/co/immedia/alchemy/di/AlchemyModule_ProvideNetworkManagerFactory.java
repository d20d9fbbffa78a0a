/*
 * Supplies a NetworkManager that the module assembles from a Context and four network interfaces:
 * an AlchemyGateway, a TokenApi, an AlchemyAuthorizedGateway and an AlchemyStaticGateway. get()
 * resolves all five inputs from their providers on every call and passes them, in that order, to
 * the static provideNetworkManager, which calls the module and rejects a null result. The input
 * types match the outputs of the gateway and token factories in this package.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;

/**
 * Calls AlchemyModule.provideNetworkManager on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AlchemyGateway, which the module receives as its alchemyService parameter.
   */
  private final Provider<AlchemyGateway> alchemyServiceProvider;

  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<AlchemyAuthorizedGateway> alchemyAuthorizedGatewayProvider;

  private final Provider<AlchemyStaticGateway> alchemyStaticGatewayProvider;

  public AlchemyModule_ProvideNetworkManagerFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<AlchemyGateway> alchemyServiceProvider, Provider<TokenApi> tokenApiProvider, Provider<AlchemyAuthorizedGateway> alchemyAuthorizedGatewayProvider, Provider<AlchemyStaticGateway> alchemyStaticGatewayProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.alchemyServiceProvider = alchemyServiceProvider;
    this.tokenApiProvider = tokenApiProvider;
    this.alchemyAuthorizedGatewayProvider = alchemyAuthorizedGatewayProvider;
    this.alchemyStaticGatewayProvider = alchemyStaticGatewayProvider;
  }

  @Override
  public NetworkManager get() {
    // The five providers are asked in argument order, left to right. If one of them throws, the
    // later ones are not called and no NetworkManager is built.
    return provideNetworkManager(module, contextProvider.get(), alchemyServiceProvider.get(), tokenApiProvider.get(), alchemyAuthorizedGatewayProvider.get(), alchemyStaticGatewayProvider.get());
  }

  /**
   * The six arguments are stored as given, without checks.
   */
  public static AlchemyModule_ProvideNetworkManagerFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<AlchemyGateway> alchemyServiceProvider, Provider<TokenApi> tokenApiProvider, Provider<AlchemyAuthorizedGateway> alchemyAuthorizedGatewayProvider, Provider<AlchemyStaticGateway> alchemyStaticGatewayProvider) {
    return new AlchemyModule_ProvideNetworkManagerFactory(module, contextProvider, alchemyServiceProvider, tokenApiProvider, alchemyAuthorizedGatewayProvider, alchemyStaticGatewayProvider);
  }

  public static NetworkManager provideNetworkManager(AlchemyModule instance, Context context, AlchemyGateway alchemyService, TokenApi tokenApi, AlchemyAuthorizedGateway alchemyAuthorizedGateway, AlchemyStaticGateway alchemyStaticGateway) {
    // A null NetworkManager from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkManager(context, alchemyService, tokenApi, alchemyAuthorizedGateway, alchemyStaticGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
