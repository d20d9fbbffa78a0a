/*
 * Fills the injectable fields of a ReportedMembersActivity from six providers. injectMembers hands
 * five provider values to the static setters of BaseActivity_MembersInjector, which fill the
 * fields the activity inherits, and then writes the CMPresenter field itself. create is a thin
 * wrapper around the constructor, and injectCmPresenter sets just the presenter from a value the
 * caller supplies.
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

public final class ReportedMembersActivity_MembersInjector implements MembersInjector<ReportedMembersActivity> {
  /**
   * Each field keeps a provider, not a value, so each injectMembers call fetches all six values
   * afresh.
   */
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<CMPresenter> cmPresenterProvider;

  /**
   * Providers are stored without any null check; a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public ReportedMembersActivity_MembersInjector(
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

  public static MembersInjector<ReportedMembersActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<CMPresenter> cmPresenterProvider) {
    // Passes the providers to the constructor in the order they arrive.
    return new ReportedMembersActivity_MembersInjector(mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, cmPresenterProvider);
  }

  @Override
  public void injectMembers(ReportedMembersActivity instance) {
    // Inherited fields are set before the activity's own presenter field, one get call each; an
    // exception from any get leaves every later field unset.
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    // This direct write needs cmPresenter to be visible from this package.
    instance.cmPresenter = cmPresenterProvider.get();
  }

  /**
   * Sets the presenter field alone without consulting any provider, so the inherited fields keep
   * whatever values they had.
   */
  public static void injectCmPresenter(ReportedMembersActivity instance,
      CMPresenter cmPresenter) {
    instance.cmPresenter = cmPresenter;
  }
}
