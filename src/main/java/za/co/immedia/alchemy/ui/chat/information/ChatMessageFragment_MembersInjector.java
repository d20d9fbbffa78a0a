/*
 * Dagger members injector for ChatMessageFragment. Each of its eleven providers is kept as a
 * field. injectMembers fetches a value from each and assigns the six BaseFragment fields through
 * BaseFragment_MembersInjector, then the five fields this fragment declares through the static
 * helpers below. Those helpers write the fields directly, so the fields must be visible within
 * this package.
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

/**
 * Shares its first six providers and their order with ForwardPreviewFragment_MembersInjector,
 * since both fill the same BaseFragment fields.
 */
public final class ChatMessageFragment_MembersInjector implements MembersInjector<ChatMessageFragment> {
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * First of the five providers for fields that ChatMessageFragment declares itself; the six above
   * serve BaseFragment.
   */
  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  private final Provider<ChatPresenter> mChatPresenterProvider;

  private final Provider<MediaHelper> mediaHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  /**
   * Each argument is stored unchanged in the field of the same name. No provider is called here,
   * so constructing the injector does not touch any fragment.
   */
  public ChatMessageFragment_MembersInjector(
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
   * Static factory that forwards all eleven providers, in order, to the constructor.
   */
  public static MembersInjector<ChatMessageFragment> create(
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
    return new ChatMessageFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mCompositeSubscriptionProvider, mChatPresenterProvider, mediaHelperProvider, fileHelperProvider, mSettingsHelperProvider);
  }

  /**
   * The order is base fields, then the subscription, presenter, media, file and settings helpers.
   * Every value comes from a new get call, so whether a new object is returned depends on the
   * provider.
   */
  @Override
  public void injectMembers(ChatMessageFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // From here on, only fields declared on ChatMessageFragment are assigned.
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
    injectMChatPresenter(instance, mChatPresenterProvider.get());
    injectMediaHelper(instance, mediaHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  /**
   * Sets the fragment's subscription holder; it can be called alone to set just this field.
   */
  public static void injectMCompositeSubscription(ChatMessageFragment instance,
      CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }

  /**
   * Sets the chat presenter field directly, without touching the other ten fields.
   */
  public static void injectMChatPresenter(ChatMessageFragment instance,
      ChatPresenter mChatPresenter) {
    instance.mChatPresenter = mChatPresenter;
  }

  /**
   * Assigns mediaHelper. Like every helper here it does no null check, so a null argument leaves
   * the field null.
   */
  public static void injectMediaHelper(ChatMessageFragment instance, MediaHelper mediaHelper) {
    instance.mediaHelper = mediaHelper;
  }

  /**
   * Assigns fileHelper directly on the instance.
   */
  public static void injectFileHelper(ChatMessageFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  /**
   * Last field set by injectMembers; injection ends once this assignment completes.
   */
  public static void injectMSettingsHelper(ChatMessageFragment instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
