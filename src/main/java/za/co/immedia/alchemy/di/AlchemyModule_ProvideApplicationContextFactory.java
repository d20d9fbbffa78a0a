/*
 * Supplies the Context returned by the module's no-argument provideApplicationContext. There are
 * no inputs to resolve, and get() and the static method share one call path.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AlchemyModule.provideApplicationContext on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideApplicationContextFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static AlchemyModule_ProvideApplicationContextFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AlchemyModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
