/*
 * Fills the dependency fields of an OnboardingActivity from six providers handed in at
 * construction. Each injectMembers call takes one value from every provider. The first five values
 * go to the base activity's static inject helpers, and the presenter is assigned through this
 * class's own static helper. The providers are held in final fields, so a single injector can
 * serve any number of activity instances.
 */
package za.co.immedia.alchemy.ui.onboarding;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  // Providers are stored instead of values, so each injectMembers call asks them again; whether
  // that yields a new or a shared object depends on how each provider is bound.
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<OnboardingPresenter> mOnboardingPresenterProvider;

  public OnboardingActivity_MembersInjector(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<OnboardingPresenter> mOnboardingPresenterProvider) {
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mOnboardingPresenterProvider = mOnboardingPresenterProvider;
  }

  // Static factory that is equivalent to the constructor; the arguments are passed through in the
  // same positional order.
  public static MembersInjector<OnboardingActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<OnboardingPresenter> mOnboardingPresenterProvider) {
    return new OnboardingActivity_MembersInjector(mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, mOnboardingPresenterProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMOnboardingPresenter(instance, mOnboardingPresenterProvider.get());
  }

  // Because it is public and static, it can be called with no injector instance; it writes the
  // field directly, which needs mOnboardingPresenter to be visible from this package.
  public static void injectMOnboardingPresenter(OnboardingActivity instance,
      OnboardingPresenter mOnboardingPresenter) {
    instance.mOnboardingPresenter = mOnboardingPresenter;
  }
}
