/*
 * Sets the dependency fields of an SDCategoriesFragment from eight Providers captured at
 * construction. injectMembers resolves the six base-fragment values and passes them to
 * BaseFragment_MembersInjector's helpers. It then stores the subscription Provider unresolved and
 * assigns the resolved categories presenter. Because the providers are queried on each
 * injectMembers call, one injector can serve many fragment instances, each getting whatever its
 * bindings return at that moment.
 */
package za.co.immedia.alchemy.ui.services;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.interfaces.SDCategoriesPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

@SuppressWarnings("MissingFieldsInJavaDoc")
public final class SDCategoriesFragment_MembersInjector implements MembersInjector<SDCategoriesFragment> {
  /**
   * Final and set once in the constructor, so the injector's bindings cannot change after
   * creation.
   */
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Here the subscription provider comes before the presenter provider, the reverse of the other
   * two injectors; create and the constructor share this order.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Resolved with get() inside injectMembers, once per injected fragment.
   */
  private final Provider<SDCategoriesPresenter> sdCategoriesPresenterProvider;

  /**
   * Each parameter type differs, so a reordering mistake in a caller shows up as a type error.
   */
  public SDCategoriesFragment_MembersInjector(Provider<ResourceHelper> mResourceHelperProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SDCategoriesPresenter> sdCategoriesPresenterProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.sdCategoriesPresenterProvider = sdCategoriesPresenterProvider;
  }

  /**
   * Convenience factory with the same parameter order as the constructor, exposing only the
   * MembersInjector interface.
   */
  public static MembersInjector<SDCategoriesFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider, 
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, 
      Provider<Gson> gsonProvider, 
      Provider<DialogHelper> dialogHelperProvider, 
      Provider<CompositeSubscription> compositeSubscriptionProvider, 
      Provider<SDCategoriesPresenter> sdCategoriesPresenterProvider) {
    return new SDCategoriesFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, compositeSubscriptionProvider, sdCategoriesPresenterProvider);
  }

  /**
   * The base-fragment helpers run first, so inherited fields such as the resource helper are set
   * before either subclass field.
   */
  @Override
  public void injectMembers(SDCategoriesFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // The two subclass writes are independent field assignments, so doing the subscription one
    // before the presenter has no effect on the result. The Provider is stored as is, and no
    // CompositeSubscription is obtained here.
    injectCompositeSubscriptionProvider(instance, compositeSubscriptionProvider);
    injectSdCategoriesPresenter(instance, sdCategoriesPresenterProvider.get());
  }

  /**
   * Public static entry point that lets other code inject just this field. The field it assigns
   * must be reachable from this package.
   */
  public static void injectCompositeSubscriptionProvider(SDCategoriesFragment instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * Assigns whatever presenter it is given with no check, so a null argument leaves the field
   * null.
   */
  public static void injectSdCategoriesPresenter(SDCategoriesFragment instance,
      SDCategoriesPresenter sdCategoriesPresenter) {
    instance.sdCategoriesPresenter = sdCategoriesPresenter;
  }
}
