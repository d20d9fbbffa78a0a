/*
 * Sets the gson and settingsHelper fields of AlchemyFirebaseMessagingService from two providers.
 * injectMembers asks each provider once per call and passes the values to static setters that
 * write the fields directly.
 */
package za.co.immedia.alchemy.service.firebase;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Sets the injected fields of AlchemyFirebaseMessagingService; App's component calls its static methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlchemyFirebaseMessagingService_MembersInjector implements MembersInjector<AlchemyFirebaseMessagingService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  public AlchemyFirebaseMessagingService_MembersInjector(Provider<Gson> gsonProvider, Provider<SettingsHelper> settingsHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  public static MembersInjector<AlchemyFirebaseMessagingService> create(Provider<Gson> gsonProvider, Provider<SettingsHelper> settingsHelperProvider) {
    return new AlchemyFirebaseMessagingService_MembersInjector(gsonProvider, settingsHelperProvider);
  }

  @Override
  public void injectMembers(AlchemyFirebaseMessagingService instance) {
    // Both fields are set during the service's onCreate, before any message or token callback can
    // run.
    injectGson(instance, gsonProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
  }

  // Direct field writes need the service's fields to be package-private and this class to share
  // their package.
  public static void injectGson(AlchemyFirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettingsHelper(AlchemyFirebaseMessagingService instance, SettingsHelper settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }
}
