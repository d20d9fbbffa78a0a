/*
 * Builds its layout in code as one FrameLayout with the base_settings_container id, and places the
 * profile-update fragment in it on first creation. setupComponent builds an onboarding Dagger
 * component on top of the app-wide component and injects the presenter. The fragment talks back
 * through its interaction interface: it can set the activity title and reach the activity's
 * CompositeSubscription, which lives until onDestroy.
 */
package za.co.immedia.alchemy.ui.onboarding;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OnboardingModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerOnboardingComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.onboarding.interfaces.OnboardingPresenter;

/**
 * Hosts the profile step of onboarding, after sign-in, in base_settings_container.
 */
public class OnboardingActivity extends BaseActivity implements OnboardingUpdateProfileFragment.OnFragmentInteractionListener {

    @Inject
    OnboardingPresenter mOnboardingPresenter;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id must be set before the transaction below, because replace finds its container by
        // this id.
        container.setId(R.id.base_settings_container);
        setContentView(container);
        // On recreation the fragment manager restores the earlier fragment into the container
        // itself. Replacing it again would discard that restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.base_settings_container, OnboardingUpdateProfileFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends every subscription that fragments added to the shared CompositeSubscription. Once
        // unsubscribed, an RxJava CompositeSubscription also unsubscribes anything added later at
        // once.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    protected void setupComponent(AlchemyComponent alchemyComponent) {
        DaggerOnboardingComponent.builder()
                .alchemyComponent(alchemyComponent)
                .alchemyModule(new AlchemyModule(this))
                .onboardingModule(new OnboardingModule())
                .build()
                .inject(this);
    }

    /**
     * Uri interactions from the fragment are ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void changeTitle(String title) {
        setTitle(title);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Fragments add their Rx subscriptions here so they end with the activity's onDestroy
        // rather than with the fragment.
        return mCompositeSubscription;
    }
}
