/*
 * Writes BaseActivity's five injected fields from providers, by one of two paths. In the first,
 * create builds an instance whose injectMembers fetches one value from each provider and hands it
 * to the matching static setter. In the second, a component calls those static setters directly
 * with values it already holds. The setters assign the protected fields straight, which works
 * because this class sits in BaseActivity's package.
 */
package za.co.immedia.alchemy.ui.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

/**
 * Sets the five BaseActivity fields; the screen components call its static methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // The provider is kept rather than its value, so every injectMembers call asks it again. Whether
  // two activities share an instance depends on the provider's scope, not on this class.
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  public BaseActivity_MembersInjector(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider) {
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
  }

  // Same as the constructor. Nothing is cached, so each call builds a fresh injector around the
  // given providers.
  public static MembersInjector<BaseActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider) {
    return new BaseActivity_MembersInjector(mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are set in declaration order, with one get() per provider. If a provider throws, the
    // fields after it stay unset.
    injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectGeneralHelper(instance, generalHelperProvider.get());
  }

  // Static so a component holding the value can set this one field without building an injector.
  public static void injectMTenantConfigurationHelper(BaseActivity instance,
      TenantConfigurationHelper mTenantConfigurationHelper) {
    instance.mTenantConfigurationHelper = mTenantConfigurationHelper;
  }

  public static void injectMGson(BaseActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectDialogHelper(BaseActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectResourceHelper(BaseActivity instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectGeneralHelper(BaseActivity instance, GeneralHelper generalHelper) {
    instance.generalHelper = generalHelper;
  }
}
