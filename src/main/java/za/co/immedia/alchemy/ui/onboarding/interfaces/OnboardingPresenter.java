package za.co.immedia.alchemy.ui.onboarding.interfaces;

/**
 * Presenter of the onboarding host. The profile step does its own work through ProfilePresenter,
 * so the host asks nothing of it.
 */
public interface OnboardingPresenter {
}
