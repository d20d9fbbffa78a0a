/*
 * Fills the injectable fields of an SDBusinessDetailFragment from eight javax.inject Providers
 * kept since construction. injectMembers first sets the six fields inherited from the base
 * fragment through BaseFragment_MembersInjector's static helpers. It then sets the fragment's own
 * presenter and subscription provider through this class's static helpers. Every call asks the
 * providers again, so injecting two fragments with one injector calls each resolved provider's
 * get() twice.
 */
package za.co.immedia.alchemy.ui.services;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

@SuppressWarnings("MissingFieldsInJavaDoc")
public final class SDBusinessDetailFragment_MembersInjector implements MembersInjector<SDBusinessDetailFragment> {
  /**
   * Stored only; no get() runs at construction, so building the injector resolves nothing until
   * injectMembers is called.
   */
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SDBusinessDetailPresenter> sdBusinessDetailPresenterProvider;

  /**
   * Unlike the presenter provider, this one is handed to the fragment as a Provider rather than
   * resolved, so the fragment chooses when to call get().
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Arguments are positional and must keep the same order as in create; all eight Provider types
   * differ here, so a swapped pair fails to compile rather than injecting the wrong object.
   */
  public SDBusinessDetailFragment_MembersInjector(Provider<ResourceHelper> mResourceHelperProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider, Provider<SDBusinessDetailPresenter> sdBusinessDetailPresenterProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.sdBusinessDetailPresenterProvider = sdBusinessDetailPresenterProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * Static factory that only forwards to the constructor in the same argument order and returns
   * the MembersInjector interface type.
   */
  public static MembersInjector<SDBusinessDetailFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider, 
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, 
      Provider<Gson> gsonProvider, 
      Provider<DialogHelper> dialogHelperProvider, 
      Provider<SDBusinessDetailPresenter> sdBusinessDetailPresenterProvider, 
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new SDBusinessDetailFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, sdBusinessDetailPresenterProvider, compositeSubscriptionProvider);
  }

  /**
   * Inherited fields are written before the subclass ones. One call makes seven get() calls: six
   * for the base fields and one for the presenter.
   */
  @Override
  public void injectMembers(SDBusinessDetailFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectSdBusinessDetailPresenter(instance, sdBusinessDetailPresenterProvider.get());
    // Passes the Provider itself rather than its get() result, so injection creates no
    // CompositeSubscription.
    injectCompositeSubscriptionProvider(instance, compositeSubscriptionProvider);
  }

  /**
   * Public and static so that another injector can call it, as this class calls the
   * BaseFragment_MembersInjector helpers; the direct write means the field must be visible from
   * this package, so it cannot be private.
   */
  public static void injectSdBusinessDetailPresenter(SDBusinessDetailFragment instance,
      SDBusinessDetailPresenter sdBusinessDetailPresenter) {
    instance.sdBusinessDetailPresenter = sdBusinessDetailPresenter;
  }

  public static void injectCompositeSubscriptionProvider(SDBusinessDetailFragment instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }
}
