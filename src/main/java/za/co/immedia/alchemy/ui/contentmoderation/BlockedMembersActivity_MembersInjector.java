/*
 * Fills the injectable fields of a BlockedMembersActivity from six providers. injectMembers passes
 * five provider values to the static setters of BaseActivity_MembersInjector for the fields the
 * activity inherits, then assigns the CMPresenter field directly. create only wraps the
 * constructor, and injectCmPresenter sets the presenter from a value the caller already holds.
 */
package za.co.immedia.alchemy.ui.contentmoderation;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

public final class BlockedMembersActivity_MembersInjector implements MembersInjector<BlockedMembersActivity> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks each provider again.
   */
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<CMPresenter> cmPresenterProvider;

  /**
   * Stores each provider as given; a null one is not rejected here and fails only when
   * injectMembers calls get on it.
   */
  public BlockedMembersActivity_MembersInjector(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<CMPresenter> cmPresenterProvider) {
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.cmPresenterProvider = cmPresenterProvider;
  }

  public static MembersInjector<BlockedMembersActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<CMPresenter> cmPresenterProvider) {
    // Arguments go to the constructor in the same order they are received.
    return new BlockedMembersActivity_MembersInjector(mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, cmPresenterProvider);
  }

  @Override
  public void injectMembers(BlockedMembersActivity instance) {
    // Base-activity fields are filled first, in this order, and the presenter last; if a get
    // throws, none of the assignments after it happen.
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    // Writing the field directly needs cmPresenter to be accessible from this package.
    instance.cmPresenter = cmPresenterProvider.get();
  }

  /**
   * Assigns only the presenter field and calls no provider, so the base-activity fields keep
   * whatever values they had.
   */
  public static void injectCmPresenter(BlockedMembersActivity instance,
      CMPresenter cmPresenter) {
    instance.cmPresenter = cmPresenter;
  }
}
