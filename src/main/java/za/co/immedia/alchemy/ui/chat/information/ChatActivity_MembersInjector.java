/*
 * Dagger members injector for ChatActivity. Five base-activity dependencies are set through
 * BaseActivity_MembersInjector, then the TandCPresenter is written straight into the activity's
 * tandCPresenter field. Each dependency comes from its own provider, fetched at injection time
 * rather than at construction.
 */
package za.co.immedia.alchemy.ui.chat.information;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

/**
 * Keeps one provider per dependency and calls get on each every time injectMembers runs.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<TandCPresenter> tandCPresenterProvider;

  /**
   * Stores each provider in the field of the same name; no provider is called here.
   */
  public ChatActivity_MembersInjector(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<TandCPresenter> tandCPresenterProvider) {
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.tandCPresenterProvider = tandCPresenterProvider;
  }

  /**
   * Static factory forwarding its six providers to the constructor in the same order.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<TandCPresenter> tandCPresenterProvider) {
    return new ChatActivity_MembersInjector(mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, tandCPresenterProvider);
  }

  /**
   * Base-activity fields are set first and tandCPresenter last, each with a value fetched from its
   * provider at this moment.
   */
  @Override
  public void injectMembers(ChatActivity instance) {
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectTandCPresenter(instance, tandCPresenterProvider.get());
  }

  /**
   * Direct field write, so tandCPresenter must stay visible to this package; making it private
   * would break this injector.
   */
  public static void injectTandCPresenter(ChatActivity instance, TandCPresenter tandCPresenter) {
    instance.tandCPresenter = tandCPresenter;
  }
}
