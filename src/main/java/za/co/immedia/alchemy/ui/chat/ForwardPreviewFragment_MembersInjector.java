/*
 * Dagger members injector that fills the fields of a ForwardPreviewFragment from one provider per
 * dependency. The six BaseFragment dependencies are set through BaseFragment_MembersInjector. The
 * two fields this fragment declares are then set by the static helpers here, which write them
 * directly.
 */
package za.co.immedia.alchemy.ui.chat;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ForwardPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

/**
 * Holds providers rather than instances, so each injectMembers call asks every provider again for
 * its value.
 */
public final class ForwardPreviewFragment_MembersInjector implements MembersInjector<ForwardPreviewFragment> {
  private final Provider<ResourceHelper> mResourceHelperProvider;

  /**
   * Supplies the TenantConfigurationHelper that
   * BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl assigns.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ForwardPresenter> mForwardPresenterProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ForwardPreviewFragment_MembersInjector(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ForwardPresenter> mForwardPresenterProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mForwardPresenterProvider = mForwardPresenterProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
  }

  /**
   * Static factory that passes its eight arguments unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<ForwardPreviewFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ForwardPresenter> mForwardPresenterProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    return new ForwardPreviewFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mForwardPresenterProvider, mCompositeSubscriptionProvider);
  }

  /**
   * Base-class fields are assigned first and this fragment's two fields last.
   * ForwardPreviewFragment later uses both of its fields without null checks, so both must be set
   * here before its lifecycle callbacks run.
   */
  @Override
  public void injectMembers(ForwardPreviewFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMForwardPresenter(instance, mForwardPresenterProvider.get());
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this injector sits in the fragment's
   * package.
   */
  public static void injectMForwardPresenter(ForwardPreviewFragment instance,
      ForwardPresenter mForwardPresenter) {
    instance.mForwardPresenter = mForwardPresenter;
  }

  /**
   * Sets the subscription that ForwardPreviewFragment clears in onDestroy and returns from
   * getCompositeSubscription.
   */
  public static void injectMCompositeSubscription(ForwardPreviewFragment instance,
      CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }
}
