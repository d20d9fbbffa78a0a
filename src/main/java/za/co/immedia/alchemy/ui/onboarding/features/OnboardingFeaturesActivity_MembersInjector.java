/*
 * Fills an OnboardingFeaturesActivity's injected fields from a set of Dagger providers. Seven
 * providers are kept. injectMembers asks each provider for a value at injection time, writes the
 * five base-activity fields through BaseActivity's injector and then this activity's own presenter
 * and settings helper.
 */
package za.co.immedia.alchemy.ui.onboarding.features;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Implements Dagger's MembersInjector for the onboarding features activity.
 */
public final class OnboardingFeaturesActivity_MembersInjector implements MembersInjector<OnboardingFeaturesActivity> {
  /**
   * One provider per injected field; the first five feed fields declared on BaseActivity, the last
   * two feed fields on the activity itself.
   */
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<OnboardingFeaturesPresenter> mOnboardingFeaturesPresenterProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  public OnboardingFeaturesActivity_MembersInjector(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<OnboardingFeaturesPresenter> mOnboardingFeaturesPresenterProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mOnboardingFeaturesPresenterProvider = mOnboardingFeaturesPresenterProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; callers must pass the
   * providers in this order because several share no type check beyond their generic parameter.
   */
  public static MembersInjector<OnboardingFeaturesActivity> create(
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<OnboardingFeaturesPresenter> mOnboardingFeaturesPresenterProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    return new OnboardingFeaturesActivity_MembersInjector(mTenantConfigurationHelperProvider, 
        mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, 
        mOnboardingFeaturesPresenterProvider, mSettingsHelperProvider);
  }

  /**
   * Each get() runs on every injection, so whether instances are shared across activities depends
   * on how each provider is bound. Base-class fields are set before the subclass's own fields.
   */
  @Override
  public void injectMembers(OnboardingFeaturesActivity instance) {
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMOnboardingFeaturesPresenter(instance, mOnboardingFeaturesPresenterProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class sits in the
   * activity's package; making that field private would break this assignment.
   */
  public static void injectMOnboardingFeaturesPresenter(OnboardingFeaturesActivity instance,
      OnboardingFeaturesPresenter mOnboardingFeaturesPresenter) {
    instance.mOnboardingFeaturesPresenter = mOnboardingFeaturesPresenter;
  }

  /**
   * Same direct package-private write for the settings helper field.
   */
  public static void injectMSettingsHelper(OnboardingFeaturesActivity instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
