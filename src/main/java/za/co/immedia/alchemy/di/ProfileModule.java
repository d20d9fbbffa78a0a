/*
 * Wires a profile screen. provideProfileInteractor builds the interactor from a network manager
 * and a subscription. provideProfilePresenter combines that interactor with the device and account
 * interactors, the settings, a Context and the view held here. The view is not offered as a
 * binding, so only the presenter reaches it. No method is scoped, so every request makes new
 * objects.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.interactors.ProfileInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.settings.ProfilePresenterImpl;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Bindings of a profile screen. The presenter calls back into the view given here; the device
 * interactor comes from the included LoginModule.
 */
@dagger.Module(includes = LoginModule.class)
public class ProfileModule {

    /**
     * Passed straight into every presenter this module builds. A module made with a null view
     * yields presenters constructed with null.
     */
    private final ProfileView mProfileView;

    public ProfileModule(ProfileView profileView) {
        mProfileView = profileView;
    }

    @Provides
    ProfileInteractor provideProfileInteractor(NetworkManager networkManager, CompositeSubscription compositeSubscription) {
        return new ProfileInteractorImpl(networkManager, compositeSubscription);
    }

    /**
     * In a component using this module, the ProfileInteractor parameter is satisfied by
     * provideProfileInteractor above, so each presenter gets its own new interactor.
     */
    @Provides
    ProfilePresenter provideProfilePresenter(ProfileInteractor profileInteractor, DeviceInteractor deviceInteractor,
                                             UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper,
                                             Context context) {
        return new ProfilePresenterImpl(mProfileView, profileInteractor, deviceInteractor, userAccountInteractor, settingsHelper, context);
    }

    @Provides
    ProfileAdapter provideProfileAdapter() {
        return new ProfileAdapter();
    }
}
