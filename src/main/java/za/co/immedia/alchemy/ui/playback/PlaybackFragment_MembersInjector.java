/*
 * Fills a PlaybackFragment's injected fields from a set of Dagger providers. injectMembers hands
 * six values to BaseFragment's injector for the base fragment's fields and then sets the playback
 * presenter. The composite subscription is handled differently: the fragment receives the provider
 * itself rather than an instance, so it can obtain subscriptions later, whenever it calls get(),
 * instead of once at injection time.
 */
package za.co.immedia.alchemy.ui.playback;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

/**
 * Implements Dagger's MembersInjector for the playback fragment.
 */
public final class PlaybackFragment_MembersInjector implements MembersInjector<PlaybackFragment> {
  /**
   * Six providers feed BaseFragment fields; the presenter and subscription providers feed fields
   * on the fragment itself.
   */
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<PlaybackPresenter> playbackPresenterProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public PlaybackFragment_MembersInjector(Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.playbackPresenterProvider = playbackPresenterProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * Static factory with the constructor's argument order; the two TenantConfigurationHelper-free
   * Gson and DialogHelper arguments sit between the interactor and presenter providers.
   */
  public static MembersInjector<PlaybackFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new PlaybackFragment_MembersInjector(mResourceHelperProvider, 
        tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, 
        mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, 
        playbackPresenterProvider, compositeSubscriptionProvider);
  }

  /**
   * Every provider except the subscription one is resolved here, once per injection; base fields
   * are set first.
   */
  @Override
  public void injectMembers(PlaybackFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectPlaybackPresenter(instance, playbackPresenterProvider.get());
    // Passes the provider object, not a value, so no CompositeSubscription is created during
    // injection.
    injectCompositeSubscriptionProvider(instance, compositeSubscriptionProvider);
  }

  /**
   * Writes the package-private presenter field directly from within the fragment's package.
   */
  public static void injectPlaybackPresenter(PlaybackFragment instance,
      PlaybackPresenter playbackPresenter) {
    instance.playbackPresenter = playbackPresenter;
  }

  /**
   * Stores the provider on the fragment; each later get() on it follows that provider's binding,
   * which decides whether calls return the same subscription or a new one.
   */
  public static void injectCompositeSubscriptionProvider(PlaybackFragment instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }
}
