package za.co.immedia.alchemy.ui.onboarding.features.interfaces;

/**
 * The feature tour screen as its presenter sees it.
 */
public interface OnboardingFeaturesView {
}
