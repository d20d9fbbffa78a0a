/*
 * Dagger factory that gets a network manager by calling the module's provider method on every get,
 * rejecting null. The static create and provideGlobalLabsNetworkManager methods let generated code
 * obtain a factory or call the provider method without using the constructor directly.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;

/**
 * Supplies a GlobalLabsNetworkManager from the module; nothing is cached here.
 */
public final class AlchemyGloballabsModule_ProvideGlobalLabsNetworkManagerFactory implements Factory<GlobalLabsNetworkManager> {
  private final AlchemyGloballabsModule module;

  public AlchemyGloballabsModule_ProvideGlobalLabsNetworkManagerFactory(AlchemyGloballabsModule module) {
    this.module = module;
  }

  @Override
  public GlobalLabsNetworkManager get() {
    // Delegates to the static helper, so both paths share the same null check.
    return provideGlobalLabsNetworkManager(module);
  }

  public static AlchemyGloballabsModule_ProvideGlobalLabsNetworkManagerFactory create(AlchemyGloballabsModule module) {
    return new AlchemyGloballabsModule_ProvideGlobalLabsNetworkManagerFactory(module);
  }

  public static GlobalLabsNetworkManager provideGlobalLabsNetworkManager(AlchemyGloballabsModule instance) {
    // A null from the module raises a NullPointerException with this message, so callers never
    // receive a null manager.
    return Preconditions.checkNotNull(instance.provideGlobalLabsNetworkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
