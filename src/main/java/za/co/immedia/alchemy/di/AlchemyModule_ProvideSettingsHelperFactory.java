/*
 * Supplies a SettingsHelper that the module builds from a Context and a Gson. get() resolves both
 * inputs on every call and passes them to the static provideSettingsHelper, which makes the module
 * call and rejects a null result.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Calls AlchemyModule.provideSettingsHelper on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideSettingsHelperFactory implements Factory<SettingsHelper> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AlchemyModule_ProvideSettingsHelperFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsHelper get() {
    // The Context is obtained before Gson because Java evaluates arguments left to right, so a
    // failure in the first provider stops the second from being asked.
    return provideSettingsHelper(module, contextProvider.get(), gsonProvider.get());
  }

  public static AlchemyModule_ProvideSettingsHelperFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AlchemyModule_ProvideSettingsHelperFactory(module, contextProvider, gsonProvider);
  }

  public static SettingsHelper provideSettingsHelper(AlchemyModule instance, Context context, Gson gson) {
    // A null SettingsHelper becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSettingsHelper(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
