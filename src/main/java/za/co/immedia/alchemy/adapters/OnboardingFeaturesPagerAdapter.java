/*
 * Feeds the onboarding view pager one fragment per feature model, and passes every fragment the
 * same flag for whether the tour was launched from onboarding.
 */
package za.co.immedia.alchemy.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeatureFragment;

/**
 * One OnboardingFeatureFragment per feature of the tour. Only the shown page is resumed.
 */
public class OnboardingFeaturesPagerAdapter extends FragmentStatePagerAdapter {

    private final List<OnboardingFeatureModel> mFeatures;
    private final boolean mLaunchedFromOnboarding;

    public OnboardingFeaturesPagerAdapter(FragmentManager fm, List<OnboardingFeatureModel> features, boolean launchedFromOnboarding) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held, not copied, and positions index straight into it, so a change to its
        // order or size alters which page each position shows.
        mFeatures = features;
        mLaunchedFromOnboarding = launchedFromOnboarding;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return OnboardingFeatureFragment.newInstance(mFeatures.get(position), mLaunchedFromOnboarding);
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return mFeatures.size();
    }
}
