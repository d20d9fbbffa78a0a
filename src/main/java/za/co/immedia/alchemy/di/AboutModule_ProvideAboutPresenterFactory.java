/*
 * Dagger factory that yields a presenter by first getting a view from its provider and then
 * calling the module's provider method. The static helper can also be used directly, without
 * creating a factory instance.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

/**
 * Calls AboutModule.provideAboutPresenter on every get(), so each call builds a new presenter.
 */
public final class AboutModule_ProvideAboutPresenterFactory implements Factory<AboutPresenter> {
  private final AboutModule module;

  private final Provider<AboutView> aboutViewProvider;

  public AboutModule_ProvideAboutPresenterFactory(AboutModule module,
      Provider<AboutView> aboutViewProvider) {
    this.module = module;
    this.aboutViewProvider = aboutViewProvider;
  }

  @Override
  public AboutPresenter get() {
    // The view is requested from aboutViewProvider on each get, before the module is called, so
    // the presenter always receives whatever that provider returns at that moment.
    return provideAboutPresenter(module, aboutViewProvider.get());
  }

  public static AboutModule_ProvideAboutPresenterFactory create(AboutModule module,
      Provider<AboutView> aboutViewProvider) {
    return new AboutModule_ProvideAboutPresenterFactory(module, aboutViewProvider);
  }

  public static AboutPresenter provideAboutPresenter(AboutModule instance, AboutView aboutView) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideAboutPresenter(aboutView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
