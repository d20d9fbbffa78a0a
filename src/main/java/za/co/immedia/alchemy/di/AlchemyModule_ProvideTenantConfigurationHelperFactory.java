/*
 * Supplies a TenantConfigurationHelper that the module builds from a UrlHelper. get() asks the
 * UrlHelper provider on each call and hands the result to the static
 * provideTenantConfigurationHelper, which calls the module and enforces a non-null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * Calls AlchemyModule.provideTenantConfigurationHelper on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideTenantConfigurationHelperFactory implements Factory<TenantConfigurationHelper> {
  private final AlchemyModule module;

  /**
   * The UrlHelper is held as a provider, so it is looked up when get() runs and not when this
   * factory is constructed.
   */
  private final Provider<UrlHelper> urlHelperProvider;

  public AlchemyModule_ProvideTenantConfigurationHelperFactory(AlchemyModule module, Provider<UrlHelper> urlHelperProvider) {
    this.module = module;
    this.urlHelperProvider = urlHelperProvider;
  }

  @Override
  public TenantConfigurationHelper get() {
    return provideTenantConfigurationHelper(module, urlHelperProvider.get());
  }

  public static AlchemyModule_ProvideTenantConfigurationHelperFactory create(AlchemyModule module, Provider<UrlHelper> urlHelperProvider) {
    return new AlchemyModule_ProvideTenantConfigurationHelperFactory(module, urlHelperProvider);
  }

  public static TenantConfigurationHelper provideTenantConfigurationHelper(AlchemyModule instance, UrlHelper urlHelper) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTenantConfigurationHelper(urlHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
