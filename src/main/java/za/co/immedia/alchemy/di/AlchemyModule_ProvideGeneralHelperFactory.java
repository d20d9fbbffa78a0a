/*
 * Supplies a GeneralHelper from the module's no-argument provideGeneralHelper. get() forwards
 * straight to the static method, which makes the call and rejects null.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.utils.GeneralHelper;

/**
 * Calls AlchemyModule.provideGeneralHelper on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideGeneralHelperFactory implements Factory<GeneralHelper> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideGeneralHelperFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public GeneralHelper get() {
    return provideGeneralHelper(module);
  }

  public static AlchemyModule_ProvideGeneralHelperFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideGeneralHelperFactory(module);
  }

  public static GeneralHelper provideGeneralHelper(AlchemyModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown here.
    return Preconditions.checkNotNull(instance.provideGeneralHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
