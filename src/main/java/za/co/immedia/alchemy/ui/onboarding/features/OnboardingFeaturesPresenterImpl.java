/*
 * Reads three parallel resource arrays (titles, descriptions and colour resource references) and
 * combines them by index into OnboardingFeatureModel objects. The titles array sets the page
 * count, so the other two arrays must be at least as long. The sign-in check is handed straight to
 * the user-account interactor.
 */
package za.co.immedia.alchemy.ui.onboarding.features;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesView;

/**
 * Builds the tour's pages from the tenant's resources. The first page welcomes a new user, so it
 * is left out when the tour is opened outside onboarding.
 */
public class OnboardingFeaturesPresenterImpl implements OnboardingFeaturesPresenter {

    private final OnboardingFeaturesView mOnboardingFeaturesView;
    private final UserAccountInteractor mUserAccountInteractor;

    public OnboardingFeaturesPresenterImpl(OnboardingFeaturesView onboardingFeaturesView, UserAccountInteractor userAccountInteractor) {
        mOnboardingFeaturesView = onboardingFeaturesView;
        mUserAccountInteractor = userAccountInteractor;
    }

    @Override
    public boolean isUserLoggedIn() {
        return mUserAccountInteractor.isUserSignedIn();
    }

    @Override
    public List<OnboardingFeatureModel> getOnboardingFeatures(Context context, boolean launchedFromOnboarding) {
        Resources resources = context.getResources();
        String[] titles = resources.getStringArray(R.array.onboarding_feature_titles);
        String[] descriptions = resources.getStringArray(R.array.onboarding_feature_descriptions);
        // A TypedArray is needed because the colours array holds resource references. It is pooled
        // and must be recycled after use.
        TypedArray colors = resources.obtainTypedArray(R.array.onboarding_feature_colors);
        List<OnboardingFeatureModel> features = new ArrayList<>();
        // With five titles, launchedFromOnboarding true gives indexes 0 to 4, which is five pages.
        // False starts at 1 and gives four pages. A descriptions array shorter than titles throws
        // ArrayIndexOutOfBoundsException, while a missing colour entry yields the default 0.
        for (int i = launchedFromOnboarding ? 0 : 1; i < titles.length; i++) {
            features.add(new OnboardingFeatureModel(titles[i], descriptions[i], colors.getResourceId(i, 0)));
        }
        // Returns the TypedArray to the resources pool. It must not be read after this call.
        colors.recycle();
        return features;
    }
}
