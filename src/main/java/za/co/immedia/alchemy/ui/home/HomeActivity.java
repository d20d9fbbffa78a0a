/*
 * Entry screen of the app. onCreate first checks the onboarding flag in SettingsHelper: on a first
 * run it sets the flag, opens the feature tour marked as launched from onboarding, and finishes.
 * Otherwise it lays out the tab bar and adds PlaybackFragment under a fixed tag; that fragment
 * later calls showTabs with the tenant's tabs. Selecting a tab maps its type to a fragment in
 * fragmentFor and swaps it into the content area, while the options menu opens one of four other
 * screens. The subscription container returned by getCompositeSubscription is cleared in
 * onDestroy.
 */
package za.co.immedia.alchemy.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.mix.ui.MixContentTabsFragment;
import za.co.immedia.alchemy.ondemand.ui.OnDemandFragment;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.competition.CompetitionFragment;
import za.co.immedia.alchemy.ui.contact.PanicButtonActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.playback.LibraryFragment;
import za.co.immedia.alchemy.ui.playback.NowPlayingFragment;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;
import za.co.immedia.alchemy.ui.services.SDCategoriesFragment;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * The app's start: the main screens as tabs, from the tenant's tab settings, above the playback
 * bar. About, the feature tour and sign-in are in the options menu. The first start of a version
 * opens the feature tour in its onboarding form instead; its Skip returns here.
 */
public class HomeActivity extends BaseActivity implements CompetitionFragment.OnFragmentInteractionListener {

    public CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final List<HomeTab> tabs = new ArrayList<>();
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsHelper settingsHelper = new SettingsHelper(this, new Gson());
        if (!settingsHelper.userHasBoarded()) {
            // The flag is set before leaving, so the next start goes to the tabs even if the tour
            // is closed without finishing.
            settingsHelper.setUserHasSeenOnboarding(true);
            // The extra marks the tour as its onboarding form; LoginFragment reads the same key.
            startActivity(new Intent(this, OnboardingFeaturesActivity.class)
                    .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true));
            finish();
            // Returning here skips the layout and the playback fragment, so this finishing
            // instance never builds tabs.
            return;
        }
        setContentView(R.layout.activity_home);
        tabLayout = findViewById(R.id.home_tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes the tabs list, which showTabs fills in the same order
                // as the TabLayout's tabs.
                Fragment fragment = fragmentFor(tabs.get(tab.getPosition()));
                // Unknown types give null, and the content area keeps its current fragment.
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.home_content, fragment).commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The playback bar loads the tabs (showTabs) and keeps the player's service bound.
        if (savedInstanceState == null) {
            // Added only on a fresh start. After recreation the fragment manager restores it under
            // the same tag, which fragmentFor looks up.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.playback_container, new PlaybackFragment(), "PlaybackFragment")
                    .commit();
        }
    }

    @Override
    protected void setupComponent(AlchemyComponent component) {
        // HomeActivity uses none of BaseActivity's injected helpers.
    }

    /**
     * One tab per entry of the tenant's tab settings; the first is shown.
     */
    public void showTabs(List<HomeTab> homeTabs) {
        // Replaces rather than appends, so a second call rebuilds both the list and the tabs from
        // scratch.
        tabs.clear();
        // The list must be filled before addTab. Adding the first tab selects it and fires
        // onTabSelected, which indexes this list at position 0.
        tabs.addAll(homeTabs);
        tabLayout.removeAllTabs();
        for (HomeTab tab : homeTabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab.getTitle()));
        }
    }

    private Fragment fragmentFor(HomeTab tab) {
        switch (tab.getType()) {
            case "library":
                // Finds the playback bar by the tag used when it was added, and hands its stream
                // responses to the library.
                PlaybackFragment playback = (PlaybackFragment) getSupportFragmentManager().findFragmentByTag("PlaybackFragment");
                return LibraryFragment.Companion.newInstance(playback.getMultiStreamResponses(), tab.getSettings());
            case "mix":
                return MixContentTabsFragment.Companion.newInstance(tab.getSettings());
            case "competitions":
                return CompetitionFragment.newInstance(tab.getTitle());
            case "now_playing":
                return NowPlayingFragment.Companion.newInstance(tab.getSettings());
            case "services":
                return new SDCategoriesFragment();
            case "on_demand":
                // On-demand receives only the feed. getSettings returns empty settings rather than
                // null when the tenant gives none.
                return OnDemandFragment.Companion.newInstance(tab.getSettings().getFeed());
            default:
                return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_about, Menu.NONE, R.string.title_about);
        menu.add(Menu.NONE, R.id.menu_feature_tour, Menu.NONE, R.string.feature_tour);
        menu.add(Menu.NONE, R.id.menu_sign_in, Menu.NONE, R.string.sign_in);
        menu.add(Menu.NONE, R.id.menu_panic_button, Menu.NONE, R.string.title_panic_button);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Maps the menu id to a screen class; ids not added in onCreateOptionsMenu give null.
        Class<?> screen = item.getItemId() == R.id.menu_about ? AboutActivity.class
                : item.getItemId() == R.id.menu_feature_tour ? OnboardingFeaturesActivity.class
                : item.getItemId() == R.id.menu_sign_in ? LoginActivity.class
                : item.getItemId() == R.id.menu_panic_button ? PanicButtonActivity.class : null;
        if (screen == null) {
            // Unmatched items, such as the home button, go to the superclass.
            return super.onOptionsItemSelected(item);
        }
        // Each screen starts with a bare intent. LoginActivity opened here therefore has no
        // onboarding or tab extras, and LoginFragment defaults them to false and 0.
        startActivity(new Intent(this, screen));
        return true;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every subscription held, while the container itself stays usable.
        compositeSubscription.clear();
    }
}
