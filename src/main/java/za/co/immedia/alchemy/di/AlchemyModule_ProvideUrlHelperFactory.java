/*
 * Supplies a UrlHelper from the module's no-argument provideUrlHelper. get() forwards to the
 * static method, which makes the call and applies the null check.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * Calls AlchemyModule.provideUrlHelper on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideUrlHelperFactory implements Factory<UrlHelper> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideUrlHelperFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public UrlHelper get() {
    return provideUrlHelper(module);
  }

  public static AlchemyModule_ProvideUrlHelperFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideUrlHelperFactory(module);
  }

  public static UrlHelper provideUrlHelper(AlchemyModule instance) {
    // A null UrlHelper from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUrlHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
