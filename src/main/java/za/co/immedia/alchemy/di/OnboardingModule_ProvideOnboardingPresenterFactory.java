/*
 * Produces the onboarding host's presenter by calling OnboardingModule.provideOnboardingPresenter,
 * which takes no dependencies. get() and the static method follow the same path. The shown module
 * makes a fresh anonymous presenter each time, so each call yields a distinct, non-null instance.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingPresenter;

/**
 * Supplies the onboarding host's presenter from OnboardingModule.
 */
public final class OnboardingModule_ProvideOnboardingPresenterFactory implements Factory<OnboardingPresenter> {
  /**
   * Any view set on the module plays no part in this binding.
   */
  private final OnboardingModule module;

  public OnboardingModule_ProvideOnboardingPresenterFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public OnboardingPresenter get() {
    return provideOnboardingPresenter(module);
  }

  public static OnboardingModule_ProvideOnboardingPresenterFactory create(OnboardingModule module) {
    return new OnboardingModule_ProvideOnboardingPresenterFactory(module);
  }

  public static OnboardingPresenter provideOnboardingPresenter(OnboardingModule instance) {
    return Preconditions.checkNotNull(instance.provideOnboardingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
