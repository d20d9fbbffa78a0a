/*
 * Fills the injectable fields of a ChatThreadActivity from eight Providers that are stored by the
 * constructor or by create. injectMembers passes five values to BaseActivity_MembersInjector's
 * static setters and then sets three fields through the static setters of this class. Each call to
 * injectMembers calls get() on every provider once, so whether an activity shares an object with
 * others depends on the provider's scope. Note that mChatPresenterProvider supplies a
 * ChatThreadPresenter, not a ChatPresenter.
 */
package za.co.immedia.alchemy.ui.chat.information;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

public final class ChatThreadActivity_MembersInjector implements MembersInjector<ChatThreadActivity> {
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  /**
   * Despite the field name, this provider yields ChatThreadPresenter, which injectMChatPresenter
   * stores in the activity's mChatPresenter field.
   */
  private final Provider<ChatThreadPresenter> mChatPresenterProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * Stores each provider unchanged and with no null checks; a null provider fails only when
   * injectMembers calls get() on it.
   */
  public ChatThreadActivity_MembersInjector(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<ChatThreadPresenter> mChatPresenterProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
    this.mChatPresenterProvider = mChatPresenterProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  /**
   * Static factory that mirrors the constructor's parameter order and exposes the result only as
   * MembersInjector<ChatThreadActivity>.
   */
  public static MembersInjector<ChatThreadActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<ChatThreadPresenter> mChatPresenterProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new ChatThreadActivity_MembersInjector(mTenantConfigurationHelperProvider, mGsonProvider, 
        dialogHelperProvider, resourceHelperProvider, generalHelperProvider, 
        mCompositeSubscriptionProvider, mChatPresenterProvider, fileHelperProvider);
  }

  /**
   * The base-activity setters run first, then the three setters of this class; a throwing provider
   * leaves the earlier fields assigned and the later ones untouched.
   */
  @Override
  public void injectMembers(ChatThreadActivity instance) {
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
    injectMChatPresenter(instance, mChatPresenterProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
  }

  /**
   * Plain field assignment with no check, so the field must be reachable from this package and
   * null is stored as given.
   */
  public static void injectMCompositeSubscription(ChatThreadActivity instance,
      CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }

  public static void injectMChatPresenter(ChatThreadActivity instance,
      ChatThreadPresenter mChatPresenter) {
    instance.mChatPresenter = mChatPresenter;
  }

  public static void injectFileHelper(ChatThreadActivity instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }
}
