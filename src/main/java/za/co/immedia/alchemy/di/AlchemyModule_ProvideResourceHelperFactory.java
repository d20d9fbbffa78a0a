/*
 * Supplies a ResourceHelper that the module builds from a Context. get() fetches the Context from
 * its provider on each call and passes it to the static provideResourceHelper, which makes the
 * module call and does the non-null check.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.ResourceHelper;

/**
 * Calls AlchemyModule.provideResourceHelper on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideResourceHelperFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    // No Context is cached between calls, so each get() uses the provider's current answer.
    return provideResourceHelper(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideResourceHelperFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourceHelper provideResourceHelper(AlchemyModule instance, Context context) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideResourceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
