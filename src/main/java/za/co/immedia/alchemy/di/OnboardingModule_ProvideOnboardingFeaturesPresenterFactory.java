/*
 * Produces an OnboardingFeaturesPresenter by fetching a UserAccountInteractor from its provider
 * and passing it to OnboardingModule.provideOnboardingFeaturesPresenter. The view comes from
 * whatever the module holds. With the no-argument module, the presenter is built with a null view,
 * and the null check here does not catch that because it only tests the returned presenter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;

/**
 * Builds the feature tour's presenter through OnboardingModule.
 */
public final class OnboardingModule_ProvideOnboardingFeaturesPresenterFactory implements Factory<OnboardingFeaturesPresenter> {
  private final OnboardingModule module;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public OnboardingModule_ProvideOnboardingFeaturesPresenterFactory(OnboardingModule module, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public OnboardingFeaturesPresenter get() {
    return provideOnboardingFeaturesPresenter(module, userAccountInteractorProvider.get());
  }

  public static OnboardingModule_ProvideOnboardingFeaturesPresenterFactory create(OnboardingModule module, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new OnboardingModule_ProvideOnboardingFeaturesPresenterFactory(module, userAccountInteractorProvider);
  }

  /**
   * Throws NullPointerException only if the module returns null. The shown module returns a new
   * OnboardingFeaturesPresenterImpl on every call, so the check does not fire for it.
   */
  public static OnboardingFeaturesPresenter provideOnboardingFeaturesPresenter(OnboardingModule instance, UserAccountInteractor userAccountInteractor) {
    return Preconditions.checkNotNull(instance.provideOnboardingFeaturesPresenter(userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
