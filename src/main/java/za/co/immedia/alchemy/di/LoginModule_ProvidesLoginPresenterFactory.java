/*
 * Builds LoginPresenter instances for a LoginModule from five dependency providers. get() resolves
 * each provider in parameter order, then the static helper calls the module's
 * providesLoginPresenter and rejects a null result. No instance is kept, so every get() produces a
 * new presenter. Resolving the LoginInteractor provider may run the module's tenant check again.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;

public final class LoginModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * Module whose providesLoginPresenter constructs the LoginPresenterImpl.
     */
    private final LoginModule module;
    /**
     * Its value goes straight to the presenter; a null view is not rejected here, only a null
     * presenter.
     */
    private final Provider<LoginView> logInViewProvider;
    private final Provider<LoginInteractor> loginInteractorProvider;
    private final Provider<UserAccountInteractor> userAccountInteractorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceInteractor> deviceInteractorProvider;

    public LoginModule_ProvidesLoginPresenterFactory(LoginModule loginModule, Provider<LoginView> logInViewProvider, Provider<LoginInteractor> loginInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<Context> contextProvider, Provider<DeviceInteractor> deviceInteractorProvider) {
        this.module = loginModule;
        this.logInViewProvider = logInViewProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.userAccountInteractorProvider = userAccountInteractorProvider;
        this.contextProvider = contextProvider;
        this.deviceInteractorProvider = deviceInteractorProvider;
    }

    @Override
    public LoginPresenter get() {
        // All five dependencies are obtained before the module method is invoked; the order only
        // decides which is built first.
        return providesLoginPresenter(module, logInViewProvider.get(), loginInteractorProvider.get(), userAccountInteractorProvider.get(), contextProvider.get(), deviceInteractorProvider.get());
    }

    /**
     * Stores the providers without resolving them.
     */
    public static LoginModule_ProvidesLoginPresenterFactory create(LoginModule loginModule, Provider<LoginView> logInViewProvider, Provider<LoginInteractor> loginInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<Context> contextProvider, Provider<DeviceInteractor> deviceInteractorProvider) {
        return new LoginModule_ProvidesLoginPresenterFactory(loginModule, logInViewProvider, loginInteractorProvider, userAccountInteractorProvider, contextProvider, deviceInteractorProvider);
    }

    public static LoginPresenter providesLoginPresenter(LoginModule instance, LoginView logInView, LoginInteractor loginInteractor, UserAccountInteractor userAccountInteractor, Context context, DeviceInteractor deviceInteractor) {
        // Throws a NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.providesLoginPresenter(logInView, loginInteractor, userAccountInteractor, context, deviceInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
