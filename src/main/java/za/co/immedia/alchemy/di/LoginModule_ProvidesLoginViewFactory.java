package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.login.interfaces.LoginView;

/**
 * Hands out the module's view. With LoginModule() that view is null, which this factory rejects, so only
 * components that have a view ask for it.
 */
public final class LoginModule_ProvidesLoginViewFactory implements Factory<LoginView> {
  private final LoginModule module;

  public LoginModule_ProvidesLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    return providesLoginView(module);
  }

  public static LoginModule_ProvidesLoginViewFactory create(LoginModule module) {
    return new LoginModule_ProvidesLoginViewFactory(module);
  }

  public static LoginView providesLoginView(LoginModule instance) {
    return Preconditions.checkNotNull(instance.providesLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
