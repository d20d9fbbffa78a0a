/*
 * Shows a swipeable set of onboarding feature pages, blending the screen background from one
 * page's colour to the next while the user swipes, and offers skip, previous/next and sign-up
 * controls. onCreate reads a launched-from-onboarding flag from the intent. That flag decides
 * whether the sign-up button shows, which label the skip text gets and whether skipping opens
 * HomeActivity, and it is passed to the presenter and the pager adapter when the pages are built.
 * The page list is fetched once in onCreate and shared with the page listener for colour lookups.
 * Chevron visibility follows the adapter's page count.
 */
package za.co.immedia.alchemy.ui.onboarding.features;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.OnboardingFeaturesPagerAdapter;
import za.co.immedia.alchemy.databinding.ActivityOnboardingBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OnboardingModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerOnboardingComponent;
import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesView;
import za.co.immedia.alchemy.utils.StatusBarUtil;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public class OnboardingFeaturesActivity extends BaseActivity implements OnboardingFeaturesView,
        OnboardingFeatureFragment.OnFragmentInteractionListener {

    private ActivityOnboardingBinding binding;

    @Inject
    OnboardingFeaturesPresenter mOnboardingFeaturesPresenter;

    @Inject
    SettingsHelper mSettingsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stays false when there is no intent or the extra is absent, so the screen falls back to
        // the non-onboarding behaviour.
        boolean launchedFromOnboarding = false;

        if (getIntent() != null) {
            launchedFromOnboarding = getIntent().getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false);
        }

        // The presenter is read straight after super.onCreate, so it must already be injected by
        // then; the label depends on whether the presenter reports a logged-in user.
        binding.signUpButton.setText(mOnboardingFeaturesPresenter.isUserLoggedIn()
                ? R.string.button_start_logged_in
                : R.string.sign_me_up);

        binding.signUpButton.setVisibility(launchedFromOnboarding
                ? View.VISIBLE
                : View.GONE);

        final List<OnboardingFeatureModel> onboardingFeatures =
                mOnboardingFeaturesPresenter.getOnboardingFeatures(this, launchedFromOnboarding);

        OnboardingFeaturesPagerAdapter pagerAdapter =
                new OnboardingFeaturesPagerAdapter(getSupportFragmentManager(), onboardingFeatures, launchedFromOnboarding);

        binding.activityOnboardingViewPager.setAdapter(pagerAdapter);
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        binding.activityOnboardingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                showOrHideChevrons(position);

                // position is the page on the left of the swipe and positionOffset runs from 0 to
                // 1 towards the next page; on the last page the target colour is the same page's,
                // so the index never passes the end of the list.
                int colorFrom = ContextCompat.getColor(getBaseContext(), onboardingFeatures.get(position).iconBackgroundColorResourceId);
                int colorTo = ContextCompat.getColor(getBaseContext(), onboardingFeatures.get(position == onboardingFeatures.size() - 1
                        ? position
                        : position + 1).iconBackgroundColorResourceId);

                // Blend the background between the current and the next page's colour
                int color = (int) evaluator.evaluate(positionOffset, colorFrom, colorTo);
                binding.activityOnboardingBackgroundContainer.setBackgroundColor(color);
            }

            @Override
            public void onPageSelected(int position) {
                showOrHideChevrons(position);

                // Snaps the background to the selected page's exact colour, so it does not depend
                // on the last scroll offset.
                binding.activityOnboardingBackgroundContainer.setBackgroundColor(
                        ContextCompat.getColor(getBaseContext(), onboardingFeatures.get(position).iconBackgroundColorResourceId));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The indicator is bound after the adapter is set, so it has the pages to show.
        binding.activityOnboardingViewPagerIndicator.setViewPager(binding.activityOnboardingViewPager);

        if (launchedFromOnboarding) {
            binding.skipLayout.skipTextView.setText(R.string.text_onboarding_skip);
        } else {
            binding.skipLayout.skipTextView.setText(R.string.done);
        }

        // The flag is copied into a local that is never reassigned because a lambda may only
        // capture effectively final variables.
        final boolean finalLaunchedFromOnboarding = launchedFromOnboarding;
        // From onboarding, skip opens the home screen before closing this one; otherwise it only
        // closes this screen.
        binding.skipLayout.skipTextView.setOnClickListener(view -> {
            if (finalLaunchedFromOnboarding) {
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
            }
            finish();
        });

        binding.skipLayout.chevronRight.setOnClickListener(view -> {
            // Moves forward only when not on the last page; with 4 pages, index 3 is last, so a
            // tap there does nothing.
            if (binding.activityOnboardingViewPager.getCurrentItem() < binding.activityOnboardingViewPager.getAdapter().getCount() - 1) {
                binding.activityOnboardingViewPager.setCurrentItem(binding.activityOnboardingViewPager.getCurrentItem() + 1, true);
            }
        });

        binding.skipLayout.chevronLeft.setOnClickListener(view -> {
            // Moves back only when not on the first page.
            if (binding.activityOnboardingViewPager.getCurrentItem() != 0) {
                binding.activityOnboardingViewPager.setCurrentItem(binding.activityOnboardingViewPager.getCurrentItem() - 1, true);
            }
        });

        binding.signUpButton.setOnClickListener(view -> {
            Intent intent = new Intent(OnboardingFeaturesActivity.this, LoginActivity.class);
            // Forwards the flag as read from the intent to the login screen, then finish removes
            // this screen.
            intent.putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", getIntent().getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false));
            startActivity(intent);
            finish();
        });
    }

    /**
     * Fragment visibility reports need no handling on this screen, so the callback is left empty.
     */
    @Override
    public void onFragmentVisible(String screenName, boolean launchedFromOnboarding) {
    }

    @Override
    protected void setupComponent(AlchemyComponent alchemyComponent) {
        // Builds the onboarding component from the app-wide component plus modules bound to this
        // activity, then fills this activity's injected fields.
        DaggerOnboardingComponent.builder()
                .alchemyComponent(alchemyComponent)
                .alchemyModule(new AlchemyModule(this))
                .onboardingModule(new OnboardingModule(this))
                .build()
                .inject(this);
    }

    /**
     * First page hides the left chevron, middle pages show both, the last page hides the right
     * one; INVISIBLE keeps the space in the layout. A single-page pager takes the first branch, so
     * the right chevron shows, but the next-page handler ignores taps there because 0 is not below
     * count minus 1.
     */
    private void showOrHideChevrons(int position) {
        if (position == 0) {
            binding.skipLayout.chevronLeft.setVisibility(View.INVISIBLE);
            binding.skipLayout.chevronRight.setVisibility(View.VISIBLE);

        } else if (position < binding.activityOnboardingViewPager.getAdapter().getCount() - 1) {
            binding.skipLayout.chevronLeft.setVisibility(View.VISIBLE);
            binding.skipLayout.chevronRight.setVisibility(View.VISIBLE);
        } else {
            binding.skipLayout.chevronLeft.setVisibility(View.VISIBLE);
            binding.skipLayout.chevronRight.setVisibility(View.INVISIBLE);
        }
    }
}
