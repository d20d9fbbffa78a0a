/*
 * Supplies the Gson instance returned by the module's no-argument provideGson. Each get() calls
 * the module again, and the module decides whether one instance is reused.
 */
package za.co.immedia.alchemy.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AlchemyModule.provideGson on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideGsonFactory implements Factory<Gson> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideGsonFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AlchemyModule_ProvideGsonFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AlchemyModule instance) {
    // A null Gson from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
