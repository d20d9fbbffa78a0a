/*
 * Supplies a ProfileAdapter by calling ProfileModule.provideProfileAdapter and refusing null. The
 * shown module creates a new adapter on each call and uses no module state, so every get() returns
 * a separate instance.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.ProfileAdapter;

/**
 * Supplies a new ProfileAdapter from ProfileModule.
 */
public final class ProfileModule_ProvideProfileAdapterFactory implements Factory<ProfileAdapter> {
  private final ProfileModule module;

  public ProfileModule_ProvideProfileAdapterFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileAdapter get() {
    return provideProfileAdapter(module);
  }

  public static ProfileModule_ProvideProfileAdapterFactory create(ProfileModule module) {
    return new ProfileModule_ProvideProfileAdapterFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ProfileAdapter provideProfileAdapter(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideProfileAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
