/*
 * Supplies the SupportView by calling the SupportModule's
 * providesSupportView$app_thevoiceofthecapeRelease method, which takes no arguments, so this
 * factory needs no Providers. Each get() calls the module again and throws a NullPointerException
 * with the stated message if the module returns null.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.support.interfaces.SupportView;

public final class SupportModule_ProvidesSupportView$app_thevoiceofthecapeReleaseFactory
    implements Factory<SupportView> {
  /**
   * The single module instance that is asked for the view on every get().
   */
  private final SupportModule module;

  public SupportModule_ProvidesSupportView$app_thevoiceofthecapeReleaseFactory(
      SupportModule module) {
    this.module = module;
  }

  @Override
  public SupportView get() {
    return providesSupportView$app_thevoiceofthecapeRelease(module);
  }

  public static SupportModule_ProvidesSupportView$app_thevoiceofthecapeReleaseFactory create(
      SupportModule module) {
    return new SupportModule_ProvidesSupportView$app_thevoiceofthecapeReleaseFactory(module);
  }

  public static SupportView providesSupportView$app_thevoiceofthecapeRelease(
      SupportModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSupportView$app_thevoiceofthecapeRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
