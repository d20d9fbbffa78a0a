/*
 * Declares injection methods for OnboardingFeaturesActivity and OnboardingActivity, one overload
 * per activity type.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;

public interface OnboardingComponent {
    void inject(OnboardingFeaturesActivity activity);

    void inject(OnboardingActivity activity);
}
