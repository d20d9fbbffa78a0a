/*
 * Dagger factory that fetches the stored view from the module on each get, rejecting a null
 * result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

/**
 * Calls AboutModule.provideAboutView on every get().
 */
public final class AboutModule_ProvideAboutViewFactory implements Factory<AboutView> {
  private final AboutModule module;

  public AboutModule_ProvideAboutViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutView get() {
    return provideAboutView(module);
  }

  public static AboutModule_ProvideAboutViewFactory create(AboutModule module) {
    return new AboutModule_ProvideAboutViewFactory(module);
  }

  public static AboutView provideAboutView(AboutModule instance) {
    // A null from the module, for example when it was built with a null view, throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAboutView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
