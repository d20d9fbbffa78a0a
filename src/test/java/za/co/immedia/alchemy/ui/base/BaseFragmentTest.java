/*
 * Adds a subclass of BaseFragment to a plain FragmentActivity and checks two things. The base
 * fields must already be set when the subclass's onCreate runs. onBindLiveData must be called
 * exactly once after the fragment has a view.
 */
package za.co.immedia.alchemy.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A subclass that reads the base fields in its onCreate body, as CompetitionFragment does. */
    public static class ScreenFragment extends BaseFragment {
        /**
         * These are copied right after super.onCreate, so they show the state at that moment, not
         * after later lifecycle steps.
         */
        Object resourceHelperInOnCreate;
        Object userAccountInteractorInOnCreate;
        int liveDataBindings;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            resourceHelperInOnCreate = mResourceHelper;
            userAccountInteractorInOnCreate = mUserAccountInteractor;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare FrameLayout gives the fragment a non-null view without inflating any layout.
            return new FrameLayout(requireContext());
        }

        @Override
        protected void onBindLiveData() {
            super.onBindLiveData();
            // Counts each call, so the test can catch zero calls or a repeated binding.
            liveDataBindings++;
        }
    }

    @Test
    public void injectsTheBaseFieldsBeforeOnCreateAndBindsLiveDataOnceTheViewExists() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScreenFragment fragment = new ScreenFragment();

        // commitNow runs the transaction at once, so the fragment has passed through creation and
        // view creation before the assertions below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertNotNull(fragment.resourceHelperInOnCreate);
        assertNotNull(fragment.userAccountInteractorInOnCreate);
        // These four fields are read after the commit, unlike the two captured inside onCreate.
        assertNotNull(fragment.tenantConfigurationHelperEulaUrl);
        assertNotNull(fragment.imageLoader);
        assertNotNull(fragment.gson);
        assertNotNull(fragment.dialogHelper);
        assertEquals(1, fragment.liveDataBindings);
    }
}
