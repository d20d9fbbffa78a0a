/*
 * Turns a SupportPresenterImpl into the SupportPresenter binding by handing it to the
 * SupportModule's providesSupportPresenter$app_thevoiceofthecapeRelease method. get() reads the
 * SupportPresenterImpl Provider on each call, so it passes on whatever that Provider yields at
 * that moment, and the static method then applies the null check.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;

public final class SupportModule_ProvidesSupportPresenter$app_thevoiceofthecapeReleaseFactory
    implements Factory<SupportPresenter> {
  private final SupportModule module;

  /**
   * Supplies the concrete presenter on demand; nothing is built until get() is called.
   */
  private final Provider<SupportPresenterImpl> supportPresenterProvider;

  public SupportModule_ProvidesSupportPresenter$app_thevoiceofthecapeReleaseFactory(
      SupportModule module, Provider<SupportPresenterImpl> supportPresenterProvider) {
    this.module = module;
    this.supportPresenterProvider = supportPresenterProvider;
  }

  @Override
  public SupportPresenter get() {
    return providesSupportPresenter$app_thevoiceofthecapeRelease(
        module, supportPresenterProvider.get());
  }

  public static SupportModule_ProvidesSupportPresenter$app_thevoiceofthecapeReleaseFactory create(
      SupportModule module, Provider<SupportPresenterImpl> supportPresenterProvider) {
    return new SupportModule_ProvidesSupportPresenter$app_thevoiceofthecapeReleaseFactory(
        module, supportPresenterProvider);
  }

  public static SupportPresenter providesSupportPresenter$app_thevoiceofthecapeRelease(
      SupportModule instance, SupportPresenterImpl supportPresenter) {
    // A null return from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesSupportPresenter$app_thevoiceofthecapeRelease(supportPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
