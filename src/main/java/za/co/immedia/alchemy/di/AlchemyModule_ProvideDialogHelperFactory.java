/*
 * Supplies a DialogHelper that the module builds from a GeneralHelper. get() resolves the
 * GeneralHelper from its provider on each call and passes it to the static provideDialogHelper,
 * which makes the module call and enforces a non-null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;

/**
 * Calls AlchemyModule.provideDialogHelper on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideDialogHelperFactory implements Factory<DialogHelper> {
  private final AlchemyModule module;

  /**
   * The GeneralHelper is held as a provider, so it is looked up at each get() and not when this
   * factory is constructed.
   */
  private final Provider<GeneralHelper> generalHelperProvider;

  public AlchemyModule_ProvideDialogHelperFactory(AlchemyModule module, Provider<GeneralHelper> generalHelperProvider) {
    this.module = module;
    this.generalHelperProvider = generalHelperProvider;
  }

  @Override
  public DialogHelper get() {
    return provideDialogHelper(module, generalHelperProvider.get());
  }

  public static AlchemyModule_ProvideDialogHelperFactory create(AlchemyModule module, Provider<GeneralHelper> generalHelperProvider) {
    return new AlchemyModule_ProvideDialogHelperFactory(module, generalHelperProvider);
  }

  public static DialogHelper provideDialogHelper(AlchemyModule instance, GeneralHelper generalHelper) {
    return Preconditions.checkNotNull(instance.provideDialogHelper(generalHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
