/*
 * Supplies an AlchemyAuthorizedGateway by resolving a Context and a SettingsHelper from their
 * providers and passing both to the module's provide method. The instance get() only gathers
 * inputs, while the static provideAlchemyAuthorizedGateway makes the module call and does the null
 * check, so code that already holds the values can use the same path without a factory.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Calls AlchemyModule.provideAlchemyAuthorizedGateway on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory implements Factory<AlchemyAuthorizedGateway> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  public AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public AlchemyAuthorizedGateway get() {
    // Both providers are asked again on every call, Context before SettingsHelper, because Java
    // evaluates arguments left to right.
    return provideAlchemyAuthorizedGateway(module, contextProvider.get(), settingsHelperProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    return new AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory(module, contextProvider, settingsHelperProvider);
  }

  public static AlchemyAuthorizedGateway provideAlchemyAuthorizedGateway(AlchemyModule instance, Context context, SettingsHelper settingsHelper) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null never reaches the consumer.
    return Preconditions.checkNotNull(instance.provideAlchemyAuthorizedGateway(context, settingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
