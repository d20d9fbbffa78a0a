/*
 * Fills the injectable fields of a SupportActivity from seven Dagger Providers passed in at
 * construction. injectMembers first writes the five fields the activity gets from its base class,
 * through BaseActivity_MembersInjector's static setters. It then writes the presenter and the user
 * account interactor through the two static setters at the bottom. Each injectMembers call asks
 * every Provider for a value once, so whether two activities share an instance depends on how each
 * Provider is scoped.
 */
package za.co.immedia.alchemy.ui.support;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  /**
   * Provider fields are kept rather than resolved values, so each injection gets whatever its
   * Provider hands out at that moment.
   */
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<SupportPresenter> mSupportPresenterProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public SupportActivity_MembersInjector(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<SupportPresenter> mSupportPresenterProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mSupportPresenterProvider = mSupportPresenterProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  /**
   * Static factory taking the Providers in the same order as the constructor; swapping two
   * arguments of the same type would compile but wire the wrong dependency.
   */
  public static MembersInjector<SupportActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<SupportPresenter> mSupportPresenterProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new SupportActivity_MembersInjector(mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, mSupportPresenterProvider, userAccountInteractorProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // Base-class fields are filled before the support screen's own fields, so by the time the
    // presenter is set, the helpers it may be used alongside are already present.
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMSupportPresenter(instance, mSupportPresenterProvider.get());
    injectUserAccountInteractor(instance, userAccountInteractorProvider.get());
  }

  /**
   * Assigns the field directly, which requires SupportActivity.mSupportPresenter to be visible
   * from this package; making it private would break this injector.
   */
  public static void injectMSupportPresenter(SupportActivity instance,
      SupportPresenter mSupportPresenter) {
    instance.mSupportPresenter = mSupportPresenter;
  }

  /**
   * Same direct assignment for userAccountInteractor; being static, it can set this one field
   * without the other Providers.
   */
  public static void injectUserAccountInteractor(SupportActivity instance,
      UserAccountInteractor userAccountInteractor) {
    instance.userAccountInteractor = userAccountInteractor;
  }
}
