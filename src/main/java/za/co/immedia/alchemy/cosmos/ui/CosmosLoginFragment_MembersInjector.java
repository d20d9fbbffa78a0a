/*
 * Fills the dependency fields of a CosmosLoginFragment under Dagger's MembersInjector contract.
 * Nine providers are stored at construction and each is asked once for a value per injectMembers
 * call. Six values go through BaseFragment_MembersInjector's static setters, and three go into
 * fields of the fragment itself: mSettingsHelper, mTenantConfigurationHelper and mLoginPresenter.
 * TenantConfigurationHelper appears twice, once for the base field and once for the fragment's
 * own, so the two may or may not be the same object.
 */
package za.co.immedia.alchemy.cosmos.ui;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class CosmosLoginFragment_MembersInjector implements MembersInjector<CosmosLoginFragment> {
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  /**
   * Same type as tenantConfigurationHelperEulaUrlProvider but feeds the fragment's own
   * mTenantConfigurationHelper rather than the base field.
   */
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<LoginPresenter> mLoginPresenterProvider;

  /**
   * Two parameters share the TenantConfigurationHelper type, so swapping them would still compile
   * while filling the wrong fields. Their order must match the assignments below and the call in
   * create.
   */
  public CosmosLoginFragment_MembersInjector(Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<CosmosLoginFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    // Passes the providers on strictly by position; this is the other place where the two
    // TenantConfigurationHelper providers must stay in order.
    return new CosmosLoginFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mSettingsHelperProvider, mTenantConfigurationHelperProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(CosmosLoginFragment instance) {
    // Base fragment fields are filled first, then the three fields declared for this fragment.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
    // This is a separate get() from the one for the base field. Both fields hold one object only
    // if the providers hand back the same instance.
    injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    // Set last; after this line every one of the nine fields has been assigned once.
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private. Being static, it lets a single field be
   * set without constructing the injector.
   */
  public static void injectMSettingsHelper(CosmosLoginFragment instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  /**
   * Sets only the fragment's own field; the base TenantConfigurationHelper field is set through
   * BaseFragment_MembersInjector instead.
   */
  public static void injectMTenantConfigurationHelper(CosmosLoginFragment instance,
      TenantConfigurationHelper mTenantConfigurationHelper) {
    instance.mTenantConfigurationHelper = mTenantConfigurationHelper;
  }

  public static void injectMLoginPresenter(CosmosLoginFragment instance,
      LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
