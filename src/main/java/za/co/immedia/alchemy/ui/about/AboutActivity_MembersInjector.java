/*
 * Fills the injected fields of an AboutActivity. It holds one Provider per dependency, and
 * injectMembers reads each one. The five fields declared on BaseActivity are set through
 * BaseActivity_MembersInjector's static helpers, and the presenter is set here directly. create is
 * a static factory that takes the same arguments as the constructor.
 */
package za.co.immedia.alchemy.ui.about;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  // Each Provider supplies one field's value; the first five belong to BaseActivity and the last
  // belongs to AboutActivity itself.
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<AboutPresenter> mAboutPresenterProvider;

  // Arguments must be passed in this fixed order, because create and any caller pass them by
  // position.
  public AboutActivity_MembersInjector(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<AboutPresenter> mAboutPresenterProvider) {
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mAboutPresenterProvider = mAboutPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<AboutPresenter> mAboutPresenterProvider) {
    return new AboutActivity_MembersInjector(mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, mAboutPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Base-class fields are set first, one helper call each, before the subclass's own presenter
    // field.
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMAboutPresenter(instance, mAboutPresenterProvider.get());
  }

  // Static so it can set the field on any instance without a MembersInjector; this works only
  // because mAboutPresenter has package access and this class shares its package.
  public static void injectMAboutPresenter(AboutActivity instance, AboutPresenter mAboutPresenter) {
    instance.mAboutPresenter = mAboutPresenter;
  }
}
