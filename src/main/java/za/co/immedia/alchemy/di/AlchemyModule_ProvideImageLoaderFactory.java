/*
 * Supplies an ImageLoader from the module's no-argument provideImageLoader. get() forwards to the
 * static method, so both routes share the same null check.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.utils.ImageLoader;

/**
 * Calls AlchemyModule.provideImageLoader on every get(); it keeps nothing itself.
 */
public final class AlchemyModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideImageLoaderFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module);
  }

  public static AlchemyModule_ProvideImageLoaderFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(AlchemyModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
