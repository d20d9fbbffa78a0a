/*
 * Supplies the feature-tour presenter, built around the view given to the one-argument
 * constructor, and an onboarding presenter with no members of its own. Neither binding is scoped,
 * so each request builds a new object.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesPresenterImpl;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesView;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingPresenter;

/**
 * Bindings of the feature tour and of the onboarding host.
 */
@dagger.Module
public class OnboardingModule {

    /**
     * The no-argument constructor leaves this null, and provideOnboardingFeaturesPresenter then
     * passes null as the view.
     */
    OnboardingFeaturesView mOnboardingFeaturesView;

    /**
     * For the onboarding host, which has no tour view.
     */
    public OnboardingModule() {
    }

    public OnboardingModule(OnboardingFeaturesView onboardingFeaturesView) {
        mOnboardingFeaturesView = onboardingFeaturesView;
    }

    @Provides
    OnboardingFeaturesPresenter provideOnboardingFeaturesPresenter(UserAccountInteractor userAccountInteractor) {
        return new OnboardingFeaturesPresenterImpl(mOnboardingFeaturesView, userAccountInteractor);
    }

    @Provides
    OnboardingPresenter provideOnboardingPresenter() {
        // An anonymous class with an empty body compiles only because OnboardingPresenter declares
        // no abstract methods left to implement.
        return new OnboardingPresenter() {
        };
    }
}
