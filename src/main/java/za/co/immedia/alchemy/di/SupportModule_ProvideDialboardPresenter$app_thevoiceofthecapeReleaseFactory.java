/*
 * Supplies a SupportPresenterImpl to Dagger by calling the SupportModule's
 * provideDialboardPresenter$app_thevoiceofthecapeRelease method with a view, an interactor and a
 * CompositeSubscription. The three Providers are held unresolved and read only inside get(), so
 * each call asks them afresh and passes on whatever they return. The static method does the real
 * work, can be called without a factory instance, and rejects a null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor;
import za.co.immedia.alchemy.ui.support.interfaces.SupportView;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;

public final class SupportModule_ProvideDialboardPresenter$app_thevoiceofthecapeReleaseFactory
    implements Factory<SupportPresenterImpl> {
  /**
   * The module instance whose method builds the presenter; every call to get() uses this one
   * instance.
   */
  private final SupportModule module;

  private final Provider<SupportView> supportViewProvider;

  private final Provider<SupportInteractor> supportInteractorProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public SupportModule_ProvideDialboardPresenter$app_thevoiceofthecapeReleaseFactory(
      SupportModule module,
      Provider<SupportView> supportViewProvider,
      Provider<SupportInteractor> supportInteractorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.module = module;
    this.supportViewProvider = supportViewProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public SupportPresenterImpl get() {
    // Providers are read in parameter order (view, then interactor, then subscription) before the
    // module method runs; if any of them throws, the presenter is not built.
    return provideDialboardPresenter$app_thevoiceofthecapeRelease(
        module,
        supportViewProvider.get(),
        supportInteractorProvider.get(),
        compositeSubscriptionProvider.get());
  }

  public static SupportModule_ProvideDialboardPresenter$app_thevoiceofthecapeReleaseFactory create(
      SupportModule module,
      Provider<SupportView> supportViewProvider,
      Provider<SupportInteractor> supportInteractorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new SupportModule_ProvideDialboardPresenter$app_thevoiceofthecapeReleaseFactory(
        module, supportViewProvider, supportInteractorProvider, compositeSubscriptionProvider);
  }

  public static SupportPresenterImpl provideDialboardPresenter$app_thevoiceofthecapeRelease(
      SupportModule instance,
      SupportView supportView,
      SupportInteractor supportInteractor,
      CompositeSubscription compositeSubscription) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideDialboardPresenter$app_thevoiceofthecapeRelease(
            supportView, supportInteractor, compositeSubscription),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
