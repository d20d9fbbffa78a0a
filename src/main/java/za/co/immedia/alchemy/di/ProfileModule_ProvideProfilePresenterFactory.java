/*
 * Produces a ProfilePresenter by resolving five dependencies: the profile, device and account
 * interactors, a SettingsHelper and a Context. It passes them, together with the module's own
 * view, to ProfileModule.provideProfilePresenter. Each get() reads every provider once, in that
 * order, before the module runs, so a failure in any provider aborts the call before a presenter
 * exists. The static method makes the module call and the null check, and it can be used without a
 * factory.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds the profile presenter through ProfileModule; each get() builds a new one.
 */
public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  /**
   * In a component with ProfileModule, this resolves through provideProfileInteractor, so each
   * get() also builds a new interactor.
   */
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  /**
   * Read last on each get(). The Context is passed through to the presenter unchanged.
   */
  private final Provider<Context> contextProvider;

  public ProfileModule_ProvideProfilePresenterFactory(ProfileModule module, Provider<ProfileInteractor> profileInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The argument order is profile, device, account, settings, context. Java evaluates left to
    // right, so the providers run in exactly that order.
    return provideProfilePresenter(module, profileInteractorProvider.get(), deviceInteractorProvider.get(), userAccountInteractorProvider.get(), settingsHelperProvider.get(), contextProvider.get());
  }

  public static ProfileModule_ProvideProfilePresenterFactory create(ProfileModule module, Provider<ProfileInteractor> profileInteractorProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider) {
    return new ProfileModule_ProvideProfilePresenterFactory(module, profileInteractorProvider, deviceInteractorProvider, userAccountInteractorProvider, settingsHelperProvider, contextProvider);
  }

  /**
   * Throws NullPointerException with the shown message if the module returns null. The shown
   * ProfileModule returns a new presenter on each call, so it never does.
   */
  public static ProfilePresenter provideProfilePresenter(ProfileModule instance, ProfileInteractor profileInteractor, DeviceInteractor deviceInteractor, UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper, Context context) {
    return Preconditions.checkNotNull(instance.provideProfilePresenter(profileInteractor, deviceInteractor, userAccountInteractor, settingsHelper, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
