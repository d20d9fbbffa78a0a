/*
 * Fills the dependency fields of a CosmosRegisterFragment under Dagger's MembersInjector contract.
 * Eight providers are kept from construction, and each is asked once for a value per injectMembers
 * call. Six values reach fields set through BaseFragment_MembersInjector's static setters, and two
 * go to this fragment's mSettingsHelper and mLoginPresenter. Unlike the login injectors, it takes
 * a single TenantConfigurationHelper provider, used only for the base field.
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

public final class CosmosRegisterFragment_MembersInjector implements MembersInjector<CosmosRegisterFragment> {
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  /**
   * Only provider for a field declared on this fragment besides mSettingsHelperProvider;
   * everything above it feeds base fields or settings.
   */
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  /**
   * Parameter order is positional and must match create and the field assignments; no two
   * parameters here share a type, so a swap would fail to compile.
   */
  public CosmosRegisterFragment_MembersInjector(Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  /**
   * Static factory mirroring the constructor's parameter order; it adds no caching and returns a
   * fresh injector on each call.
   */
  public static MembersInjector<CosmosRegisterFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new CosmosRegisterFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mSettingsHelperProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(CosmosRegisterFragment instance) {
    // Base fragment fields are filled first, then this fragment's own two fields.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
    // Set last; after this call all eight fields have been assigned once from their providers.
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  /**
   * Direct field write, so mSettingsHelper must be reachable from this package. Static so it can
   * be called without an injector instance.
   */
  public static void injectMSettingsHelper(CosmosRegisterFragment instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  /**
   * Fills only mLoginPresenter, with whatever the caller passes; the value comes from
   * mLoginPresenterProvider only when called from injectMembers.
   */
  public static void injectMLoginPresenter(CosmosRegisterFragment instance,
      LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
