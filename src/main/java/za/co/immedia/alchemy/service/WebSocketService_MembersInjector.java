/*
 * Fills the five injected fields of a WebSocketService from the providers given at creation.
 * injectMembers asks each provider for a value and passes it to the matching static setter. Those
 * setters write the service's fields directly.
 */
package za.co.immedia.alchemy.service;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * Sets the injected fields of WebSocketService; App's component calls its static methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebSocketService_MembersInjector implements MembersInjector<WebSocketService> {
  // Each provider is asked again on every injectMembers call, so whether instances share a value
  // depends on how the binding is scoped.
  private final Provider<Gson> mGsonProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  private final Provider<UrlHelper> mUrlHelperProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  // The providers are stored as given, with no null checks.
  public WebSocketService_MembersInjector(Provider<Gson> mGsonProvider, Provider<SettingsHelper> mSettingsHelperProvider, Provider<UrlHelper> mUrlHelperProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
    this.mUrlHelperProvider = mUrlHelperProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
  }

  public static MembersInjector<WebSocketService> create(Provider<Gson> mGsonProvider, Provider<SettingsHelper> mSettingsHelperProvider, Provider<UrlHelper> mUrlHelperProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider) {
    return new WebSocketService_MembersInjector(mGsonProvider, mSettingsHelperProvider, mUrlHelperProvider, mUserAccountInteractorProvider, mTenantConfigurationHelperProvider);
  }

  // The fields are set in declaration order. All five are set before onCreate returns, because
  // onCreate calls inject.
  @Override
  public void injectMembers(WebSocketService instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
    injectMUrlHelper(instance, mUrlHelperProvider.get());
    injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
  }

  // These static setters assign the fields directly, which works only because the service's fields
  // are package-private and this class is in the same package.
  public static void injectMGson(WebSocketService instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMSettingsHelper(WebSocketService instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  public static void injectMUrlHelper(WebSocketService instance, UrlHelper mUrlHelper) {
    instance.mUrlHelper = mUrlHelper;
  }

  public static void injectMUserAccountInteractor(WebSocketService instance, UserAccountInteractor mUserAccountInteractor) {
    instance.mUserAccountInteractor = mUserAccountInteractor;
  }

  public static void injectMTenantConfigurationHelper(WebSocketService instance, TenantConfigurationHelper mTenantConfigurationHelper) {
    instance.mTenantConfigurationHelper = mTenantConfigurationHelper;
  }
}
