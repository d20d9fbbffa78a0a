/*
 * Robolectric tests walk the services tab of HomeActivity against ServicesBackend data. They cover
 * the category list, search filtering, a category's listings, the intents each listing action
 * starts, likes, the business detail screen and the error dialog for a failed load. Each test
 * starts from the categories fragment opened in @Before. Helpers look up the current fragment in
 * home_content on every call, because navigation replaces it. rowText forces a measure and layout
 * first, because view holders exist only for laid-out positions.
 */
package za.co.immedia.alchemy.ui.services;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ServicesBackend;
import za.co.immedia.alchemy.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ServiceDirectoryTest {
    @Rule
    public ServicesBackend server = new ServicesBackend();

    private HomeActivity activity;

    /** Opens the home screen's services tab. */
    @Before
    public void showCategories() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        waitFor(() -> tabs.getTabCount() > 0);
        // The services tab is at index 4. Tabs are added after setup, so the count is waited on
        // before selecting.
        tabs.getTabAt(4).select();
        waitFor(() -> shown() instanceof SDCategoriesFragment && shown().getView() != null);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
    }

    private RecyclerView list() {
        return shown().requireView().findViewById(R.id.sd_recycler_view);
    }

    private String rowText(int position, int id) {
        // Measuring with spec 0 (UNSPECIFIED) and laying out at a fixed 1000×2000 makes the
        // RecyclerView bind its rows. findViewHolderForAdapterPosition would return null
        // otherwise.
        list().measure(0, 0);
        list().layout(0, 0, 1000, 2000);
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Filtering follows the text change and may land later, so callers wait on the adapter count.
     */
    private void search(String query) {
        ((EditText) shown().requireView().findViewById(R.id.sd_search)).setText(query);
    }

    private void openPlumbers() {
        // The seed data has three categories, and the first one holds two listings.
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown() instanceof SDListingsFragment && list().getAdapter().getItemCount() == 2);
    }

    @Test
    public void filtersCategoriesAndOpensACategorysListings() {
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        // The upper-case query still matches "Caterers", so filtering ignores case.
        search("CATER");
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("Caterers", rowText(0, R.id.tv_service_dir_category_title));

        // The list is laid out again so the filtered row has a holder to click.
        list().layout(0, 0, 1000, 2000);
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown() instanceof SDListingsFragment && list().getAdapter().getItemCount() == 1);
        assertEquals("Caterers", ((TextView) shown().requireView().findViewById(R.id.sd_title)).getText().toString());
        assertEquals("Salwaa's Kitchen", rowText(0, R.id.tv_service_dir_business_title));
    }

    @Test
    public void filtersListings() {
        openPlumbers();
        // The lower-case query matches exactly one listing whose title is capitalised.
        search("bo-kaap");
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("Bo-Kaap Pipes", rowText(0, R.id.tv_service_dir_business_title));
        // Clearing the query restores both listings.
        search("");
        waitFor(() -> list().getAdapter().getItemCount() == 2);
    }

    private Intent clickAction(int position, int id) {
        // rowText is called only for its layout side effect, so the holder exists before the
        // click. Robolectric returns the next started intent, or null if the action started none.
        rowText(position, R.id.tv_service_dir_business_title);
        list().findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsTheIntentOfEachListingAction() {
        openPlumbers();
        Intent email = clickAction(0, R.id.iv_service_dir_business_action_email);
        // Email opens as ACTION_SENDTO with a mailto URI, and call as ACTION_DIAL with a tel URI.
        // Share wraps an intent whose text joins name, address, phone, email and website with
        // newlines. Website and location carry a web URI and a geo URI with coordinates and the
        // encoded name.
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:info@athloneplumbing.example", email.getDataString());

        Intent call = clickAction(0, R.id.iv_service_dir_business_action_call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0215550101", call.getDataString());

        Intent share = clickAction(0, R.id.iv_service_dir_business_action_share);
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Athlone Plumbing\n12 Klipfontein Rd, Athlone\n0215550101\ninfo@athloneplumbing.example\nhttps://athloneplumbing.example",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        Intent website = clickAction(0, R.id.iv_service_dir_business_action_website);
        assertEquals("https://athloneplumbing.example", website.getDataString());

        Intent location = clickAction(0, R.id.iv_service_dir_business_action_location);
        assertEquals("geo:-33.9606,18.5060?q=-33.9606,18.5060(Athlone%20Plumbing)", location.getDataString());
    }

    @Test
    public void disablesTheActionsABusinessHasNoDataFor() {
        openPlumbers();
        rowText(1, R.id.tv_service_dir_business_title);
        // Row 1's business lacks a website and a location. Its website action is dimmed to alpha
        // 0.5 and its location action is disabled, while row 0's location stays enabled.
        assertEquals(0.5f, list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_service_dir_business_action_website).getAlpha(), 0f);
        assertFalse(list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_service_dir_business_action_location).isEnabled());
        assertTrue(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_service_dir_business_action_location).isEnabled());

        // Rows are reused: the first row shows the business without data, then the one with it.
        search("bo-kaap");
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        rowText(0, R.id.tv_service_dir_business_title);
        search("");
        waitFor(() -> list().getAdapter().getItemCount() == 2);
        rowText(0, R.id.tv_service_dir_business_title);
        // After reuse, the row must be back at full alpha and enabled; binding that only dims and
        // never restores would fail here.
        assertEquals(1f, list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_service_dir_business_action_website).getAlpha(), 0f);
        assertTrue(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_service_dir_business_action_location).isEnabled());
    }

    private JsonElement likedBy(int index) {
        // likedBy is the array of user ids the backend stores for the business at that index.
        return server.backend.state().getAsJsonArray("sdBusinesses").get(index).getAsJsonObject().get("likedBy");
    }

    @Test
    public void likesAndUnlikesABusinessThroughTheBackend() {
        // Signs in as user 1001. The first business starts with one like.
        server.signIn("access-1001");
        openPlumbers();
        assertEquals("1", rowText(0, R.id.tv_service_dir_business_likes));

        // Each like click toggles: the first adds 1001 and shows 2, the second removes it and
        // shows 1.
        clickAction(0, R.id.iv_service_dir_business_action_like);
        waitFor(() -> rowText(0, R.id.tv_service_dir_business_likes).equals("2"));
        assertTrue(likedBy(0).getAsJsonArray().contains(new JsonPrimitive("1001")));

        clickAction(0, R.id.iv_service_dir_business_action_like);
        waitFor(() -> rowText(0, R.id.tv_service_dir_business_likes).equals("1"));
        assertFalse(likedBy(0).getAsJsonArray().contains(new JsonPrimitive("1001")));
    }

    @Test
    public void asksASignedOutUserToSignInBeforeLiking() {
        openPlumbers();
        clickAction(0, R.id.iv_service_dir_business_action_like);
        // Signed out, liking shows the sign-in error. The backend's likedBy keeps its single
        // entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sentence_business_like_login_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, likedBy(0).getAsJsonArray().size());
    }

    @Test
    public void opensABusinessDetail() {
        openPlumbers();
        rowText(0, R.id.tv_service_dir_business_title);
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown() instanceof SDBusinessDetailFragment
                && ((TextView) shown().requireView().findViewById(R.id.sd_business_name)).length() > 0);
        assertEquals("Athlone Plumbing", ((TextView) shown().requireView().findViewById(R.id.sd_business_name)).getText().toString());
        assertEquals("Burst pipes and geysers, 24 hours.", ((TextView) shown().requireView().findViewById(R.id.sd_business_description)).getText().toString());
        // The likes label counts the one seeded like.
        assertEquals("1 likes", ((TextView) shown().requireView().findViewById(R.id.sd_business_likes)).getText().toString());

        // Back on the listings, they are loaded again: one business has gone meanwhile.
        server.backend.state().getAsJsonArray("sdBusinesses").remove(1);
        // Popping the back stack rebuilds the listings view, which reloads from the backend. The
        // removed business is then gone, and a child count of 1 shows that no stale row view
        // remains.
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> shown() instanceof SDListingsFragment && shown().getView() != null && list().getAdapter().getItemCount() == 1);
        assertEquals("Athlone Plumbing", rowText(0, R.id.tv_service_dir_business_title));
        assertEquals(1, list().getChildCount());
    }

    @Test
    public void showsAnErrorWhenTheCategoriesCannotBeLoaded() {
        // Nothing listens on port 1, so the request fails.
        System.setProperty("alchemy.backend.url", "http://127.0.0.1:1/");
        // The URL is set before a fresh SDCategoriesFragment is created, so its load goes to the
        // unreachable port. waitFor fails if no dialog appears within 10 s.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_content, new SDCategoriesFragment()).commitNow();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.error_general),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
