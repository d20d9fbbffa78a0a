/*
 * Declares a single injection method, for OnboardingUpdateProfileFragment.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.onboarding.OnboardingUpdateProfileFragment;

public interface ProfileComponent {
    void inject(OnboardingUpdateProfileFragment fragment);
}
