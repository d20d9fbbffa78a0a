/*
 * Fills the dependency fields of a CosmosForgetPasswordFragment under Dagger's MembersInjector
 * contract. Seven providers are stored at construction. Each injectMembers call asks every one of
 * them for a value. Six of those values go into fields set through BaseFragment_MembersInjector's
 * static setters, and the seventh goes into the fragment's own mSettingsHelper. Because get() is
 * called afresh on each injection, whether two fragments share a helper depends only on how each
 * provider is scoped.
 */
package za.co.immedia.alchemy.cosmos.ui;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class CosmosForgetPasswordFragment_MembersInjector implements MembersInjector<CosmosForgetPasswordFragment> {
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  /**
   * Only stores the providers. Nothing is built until injectMembers calls get(), so creating the
   * injector stays cheap even if some dependencies are costly.
   */
  public CosmosForgetPasswordFragment_MembersInjector(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it forwards the providers
   * without caching or wrapping them.
   */
  public static MembersInjector<CosmosForgetPasswordFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    // Argument order must line up with the constructor parameters, because they are matched by
    // position, not by name.
    return new CosmosForgetPasswordFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mSettingsHelperProvider);
  }

  @Override
  public void injectMembers(CosmosForgetPasswordFragment instance) {
    // Fields shared with the base fragment are filled first through its injector's setters, then
    // the single field declared for this fragment.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // Set last, so when injectMembers returns, all seven fields have been assigned once from their
    // providers.
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  /**
   * Assigns the field directly, so mSettingsHelper must be visible within this package. Being
   * static, it can set this one field without an injector instance.
   */
  public static void injectMSettingsHelper(CosmosForgetPasswordFragment instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
