/*
 * Sets up an SDListingsFragment by copying values from eight Providers into its fields.
 * injectMembers resolves the six base-fragment dependencies and writes them through
 * BaseFragment_MembersInjector. It then writes the listings presenter and, unresolved, the
 * CompositeSubscription Provider through this class's static helpers. State is limited to the
 * final provider fields. Nothing is cached between calls, so each injection fetches the resolved
 * values again.
 */
package za.co.immedia.alchemy.ui.services;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.interfaces.SDListingsPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

@SuppressWarnings("MissingFieldsInJavaDoc")
public final class SDListingsFragment_MembersInjector implements MembersInjector<SDListingsFragment> {
  /**
   * All provider fields are final and only read by injectMembers.
   */
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Unwrapped with get() during injection, so the fragment holds a presenter instance rather than
   * a Provider.
   */
  private final Provider<SDListingsPresenter> sdListingsPresenterProvider;

  /**
   * Kept as a Provider and forwarded unwrapped, letting the fragment obtain a
   * CompositeSubscription from it later.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * The argument order matches create exactly; since no two Provider types repeat, an order
   * mistake is a compile error.
   */
  public SDListingsFragment_MembersInjector(Provider<ResourceHelper> mResourceHelperProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider, Provider<SDListingsPresenter> sdListingsPresenterProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.sdListingsPresenterProvider = sdListingsPresenterProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * Static wrapper around the constructor that returns the interface type.
   */
  public static MembersInjector<SDListingsFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider, 
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, 
      Provider<Gson> gsonProvider, 
      Provider<DialogHelper> dialogHelperProvider, 
      Provider<SDListingsPresenter> sdListingsPresenterProvider, 
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new SDListingsFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, sdListingsPresenterProvider, compositeSubscriptionProvider);
  }

  /**
   * Seven provider get() calls happen per invocation: six for the base fields through the shared
   * helpers, then one for the presenter. The subscription Provider is assigned without being
   * called.
   */
  @Override
  public void injectMembers(SDListingsFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectSdListingsPresenter(instance, sdListingsPresenterProvider.get());
    // Forwards the Provider object rather than a resolved CompositeSubscription.
    injectCompositeSubscriptionProvider(instance, compositeSubscriptionProvider);
  }

  /**
   * Public and static so the field can be set without a full injector. The direct assignment needs
   * the field to be accessible from this package.
   */
  public static void injectSdListingsPresenter(SDListingsFragment instance,
      SDListingsPresenter sdListingsPresenter) {
    instance.sdListingsPresenter = sdListingsPresenter;
  }

  /**
   * Stores the given Provider reference unchanged; the fragment decides if and when to call its
   * get().
   */
  public static void injectCompositeSubscriptionProvider(SDListingsFragment instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }
}
