/*
 * Fills the injectable fields of a ChatMessageKtFragment from eleven Providers that are stored
 * once by the constructor or by create. injectMembers first hands six values to
 * BaseFragment_MembersInjector's static setters and then assigns the remaining five through this
 * class's own static setters. Every call to injectMembers calls get() on each provider once, so
 * whether two fragments share an object depends on each provider's scope, not on this class. The
 * static setters can also be called on their own to set a single field.
 */
package za.co.immedia.alchemy.ui.chat.information;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class ChatMessageKtFragment_MembersInjector implements MembersInjector<ChatMessageKtFragment> {
  private final Provider<ResourceHelper> mResourceHelperProvider;

  /**
   * Holds a TenantConfigurationHelper provider; its name follows the base setter it feeds,
   * injectTenantConfigurationHelperEulaUrl, and not a field of this class.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  private final Provider<ChatPresenter> mChatPresenterProvider;

  private final Provider<MediaHelper> mediaHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  /**
   * All eleven providers are kept as given, with no null checks, so a null provider only fails
   * later when injectMembers calls get() on it.
   */
  public ChatMessageKtFragment_MembersInjector(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<ChatPresenter> mChatPresenterProvider,
      Provider<MediaHelper> mediaHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
    this.mChatPresenterProvider = mChatPresenterProvider;
    this.mediaHelperProvider = mediaHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the Dagger
   * MembersInjector interface type, so callers see only that interface.
   */
  public static MembersInjector<ChatMessageKtFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<ChatPresenter> mChatPresenterProvider,
      Provider<MediaHelper> mediaHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    return new ChatMessageKtFragment_MembersInjector(mResourceHelperProvider, 
        tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, 
        gsonProvider, dialogHelperProvider, mCompositeSubscriptionProvider, mChatPresenterProvider, 
        mediaHelperProvider, fileHelperProvider, mSettingsHelperProvider);
  }

  /**
   * The six base-class setters run before the five fragment-specific ones, and each value is
   * fetched with get() right before it is assigned. If a provider throws, the fields set before it
   * keep their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(ChatMessageKtFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // These five fields are assigned through the static setters below rather than through
    // BaseFragment_MembersInjector.
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
    injectMChatPresenter(instance, mChatPresenterProvider.get());
    injectMediaHelper(instance, mediaHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible from this package. A null argument
   * simply leaves the field null.
   */
  public static void injectMCompositeSubscription(ChatMessageKtFragment instance,
      CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }

  public static void injectMChatPresenter(ChatMessageKtFragment instance,
      ChatPresenter mChatPresenter) {
    // The presenter comes from mChatPresenterProvider and is stored with no further setup; any
    // wiring between the presenter and the fragment happens elsewhere.
    instance.mChatPresenter = mChatPresenter;
  }

  public static void injectMediaHelper(ChatMessageKtFragment instance, MediaHelper mediaHelper) {
    instance.mediaHelper = mediaHelper;
  }

  public static void injectFileHelper(ChatMessageKtFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectMSettingsHelper(ChatMessageKtFragment instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
