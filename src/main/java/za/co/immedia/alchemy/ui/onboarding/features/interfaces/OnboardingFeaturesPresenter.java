package za.co.immedia.alchemy.ui.onboarding.features.interfaces;

import android.content.Context;

import java.util.List;

import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;

/**
 * Supplies the feature tour's pages and whether a user is signed in.
 */
public interface OnboardingFeaturesPresenter {

    boolean isUserLoggedIn();

    List<OnboardingFeatureModel> getOnboardingFeatures(Context context, boolean launchedFromOnboarding);
}
