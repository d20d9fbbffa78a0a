/*
 * Provides the login screen's view, interactors and presenter. The login interactor's constructor
 * is chosen by tenant: GlobalLabs tenants get one that also receives a GlobalLabsNetworkManager,
 * and other tenants get the four-argument form. The presenter, the login interactor and the device
 * interactor are all unscoped, so each injection creates new instances and runs the tenant check
 * again.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.LoginInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.LoginPresenterImpl;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.ui.login.interfaces.LoginView;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@dagger.Module
public class LoginModule {

    LoginView mLoginView;
    Context context;

    /**
     * Leaves mLoginView and context null, so providesLoginView returns null for a module built
     * this way.
     */
    public LoginModule() {
    }

    public LoginModule(LoginView loginView, Context context) {
        this.mLoginView = loginView;
        this.context = context;
    }

    @Provides
    LoginView providesLoginView() {
        return mLoginView;
    }

    @Provides
    LoginInteractor providesLoginInteractor(NetworkManager networkManager,
                                            GlobalLabsNetworkManager globalLabsNetworkManager,
                                            CompositeSubscription compositeSubscription,
                                            FirebaseNetworkManager firebaseNetworkManager,
                                            SettingsHelper settingsHelper) {
        // Every parameter is resolved before this method runs, so a GlobalLabsNetworkManager must
        // be obtainable even when this check is false and it goes unused.
        if (TenantConfig.isGlobalLabsTenant()) {
            return new LoginInteractorImpl(compositeSubscription, networkManager, globalLabsNetworkManager, firebaseNetworkManager, settingsHelper);
        }

        // For tenants other than GlobalLabs: the same dependencies without the GlobalLabs manager.
        return new LoginInteractorImpl(compositeSubscription, networkManager, firebaseNetworkManager, settingsHelper);
    }

    /**
     * Provides the Login presenter
     *
     * @param logInView             Login view.
     * @param loginInteractor       Login interactor.
     * @param userAccountInteractor User account interactor.
     * @param context               Application's context.
     * @param deviceInteractor      Device interactor.
     * @return logInPresenter Login presenter
     */
    @Provides
    LoginPresenter providesLoginPresenter(LoginView logInView, LoginInteractor loginInteractor, UserAccountInteractor userAccountInteractor, Context context, DeviceInteractor deviceInteractor) {
        // The Context here is the graph's Context binding, not the module's context field.
        return new LoginPresenterImpl(logInView, loginInteractor, userAccountInteractor, context, deviceInteractor);
    }

    @Provides
    public DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription,
                                                     NetworkManager networkManager) {
        // Public, unlike the other providers here; it builds a new DeviceInteractorImpl each time
        // it is called.
        return new DeviceInteractorImpl(compositeSubscription, networkManager);
    }

}
