/*
 * Fills a PanicButtonActivity's injected fields from providers given at construction.
 * injectMembers asks each provider for a value and stores the five BaseActivity fields through
 * BaseActivity_MembersInjector's static setters. It then stores the presenter through
 * injectMPanicButtonPresenter, last. That static setter can also be called on its own to set just
 * the presenter.
 */
package za.co.immedia.alchemy.ui.contact;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

/**
 * Sets PanicButtonActivity's BaseActivity fields, then its presenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PanicButtonActivity_MembersInjector implements MembersInjector<PanicButtonActivity> {
  // Each provider is asked again on every injectMembers call, so whether instances are shared
  // depends on how the providers are scoped.
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<PanicButtonPresenter> mPanicButtonPresenterProvider;

  public PanicButtonActivity_MembersInjector(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<PanicButtonPresenter> mPanicButtonPresenterProvider) {
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mPanicButtonPresenterProvider = mPanicButtonPresenterProvider;
  }

  // Static factory equivalent to the constructor; the arguments follow the same order as the
  // fields.
  public static MembersInjector<PanicButtonActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<PanicButtonPresenter> mPanicButtonPresenterProvider) {
    return new PanicButtonActivity_MembersInjector(mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, mPanicButtonPresenterProvider);
  }

  @Override
  public void injectMembers(PanicButtonActivity instance) {
    // These five calls cover the BaseActivity fields; the activity's own field is set below.
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    // The presenter is set after all base fields.
    injectMPanicButtonPresenter(instance, mPanicButtonPresenterProvider.get());
  }

  // Writes the package-private field directly, which requires this class to sit in the activity's
  // package.
  public static void injectMPanicButtonPresenter(PanicButtonActivity instance, PanicButtonPresenter mPanicButtonPresenter) {
    instance.mPanicButtonPresenter = mPanicButtonPresenter;
  }
}
