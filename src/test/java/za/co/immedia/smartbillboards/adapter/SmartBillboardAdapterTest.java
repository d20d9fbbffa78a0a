/*
 * Drives SmartBillboardActivity under Robolectric with one billboard of each BillboardType and
 * walks its ViewPager2 page by page. At each position it checks four things: the fragment class
 * the adapter picked, that the fragment holds the billboard at that list position, that the page
 * background is the billboard's red, and that the loading indicator ends up hidden. One billboard
 * uses a three-digit colour and an image that cannot be loaded, so the same checks also cover
 * those paths.
 */
package za.co.immedia.smartbillboards.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.co.immedia.smartbillboards.R;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.SmartBillboardModel;
import za.co.immedia.smartbillboards.SmartBillboardActivity;
import za.co.immedia.smartbillboards.fragments.AudioBillboardFragment;
import za.co.immedia.smartbillboards.fragments.BaseBillboardFragment;
import za.co.immedia.smartbillboards.fragments.ChatCompetitionBillboardFragment;
import za.co.immedia.smartbillboards.fragments.CompetitionSurveyFragment;
import za.co.immedia.smartbillboards.fragments.DynamicBillboardFragment;
import za.co.immedia.smartbillboards.fragments.PhoneBillboardFragment;
import za.co.immedia.smartbillboards.fragments.PollBillboardFragment;
import za.co.immedia.smartbillboards.fragments.SurveyBillboardFragment;
import za.co.immedia.smartbillboards.fragments.UrlBillboardFragment;
import za.co.immedia.smartbillboards.fragments.VideoBillboardFragment;

@RunWith(RobolectricTestRunner.class)
public class SmartBillboardAdapterTest {

    private static SmartBillboardModel billboard(SmartBillboardModel.BillboardType type) {
        SmartBillboardModel model = new SmartBillboardModel();
        // The id is built from the type so that each page can be matched back to its billboard at
        // position-by-position checks below.
        model.id = "b-" + type;
        model.billboardType = type;
        // A six-digit hex with no leading hash, which every page must show as Color.RED.
        model.primaryColorHex = "ff0000";
        // One Meta entry, so index 0 exists when the test below sets a url on it.
        model.smartInventoryMeta = Collections.singletonList(new SmartBillboardModel.Meta());
        return model;
    }

    @Test
    public void pagerShowsOnePagePerBillboardType() {
        List<SmartBillboardModel> billboards = new ArrayList<>();
        for (SmartBillboardModel.BillboardType type : SmartBillboardModel.BillboardType.values()) {
            billboards.add(billboard(type));
        }
        // The short form of red, and an image that cannot be loaded.
        billboards.get(1).primaryColorHex = "f00";
        billboards.get(1).smartInventoryMeta.get(0).url = "file:///missing/billboard.png";
        // The intent comes from the activity's companion factory, called with a plain Activity set
        // up only to serve as its context.
        SmartBillboardActivity activity = Robolectric.buildActivity(SmartBillboardActivity.class,
                SmartBillboardActivity.Companion.newIntent(Robolectric.setupActivity(android.app.Activity.class), billboards, false))
                .setup().get();
        // The pager is expected to be the only child placed under the activity's content view.
        ViewPager2 pager = (ViewPager2) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SmartBillboardAdapter adapter = (SmartBillboardAdapter) pager.getAdapter();
        // The order follows BillboardType.values(): entry i is the fragment expected for the
        // billboard of the i-th type, and two pairs of types share the poll and survey fragments.
        // The test assumes exactly eleven types in this order.
        Class<?>[] expected = {AudioBillboardFragment.class, PhoneBillboardFragment.class, PollBillboardFragment.class,
                PollBillboardFragment.class, SurveyBillboardFragment.class, SurveyBillboardFragment.class,
                CompetitionSurveyFragment.class, VideoBillboardFragment.class, ChatCompetitionBillboardFragment.class,
                DynamicBillboardFragment.class, UrlBillboardFragment.class};

        assertEquals(expected.length, adapter.getItemCount());
        for (int position = 0; position < expected.length; position++) {
            // Jumps without smooth scrolling, so the page is selected without an animation.
            pager.setCurrentItem(position, false);
            // Runs the posted main-thread work so that the fragment for this page is created and
            // attached before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentStateAdapter adds each page with the tag "f" plus its item id, and the
            // default item id is the position.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            assertEquals(expected[position], page.getClass());
            assertEquals("b-" + billboards.get(position).billboardType, ((BaseBillboardFragment) page).getBillboard().id);
            // Holds for the "f00" billboard too, so the three-digit form has to give the same red
            // as "ff0000".
            assertEquals(Color.RED, ((ColorDrawable) page.requireView().getBackground()).getColor());
            View loading = page.requireView().findViewById(R.id.billboard_loading_indicator);
            // The indicator must end up hidden even on the page whose image cannot be loaded.
            waitFor(() -> loading.getVisibility() == View.GONE);
        }
        assertTrue(adapter.isAudioBillboard(0));
        assertFalse(adapter.isAudioBillboard(1));
        // After the walk ends on the last page, the shared AppHelper billboard is expected to be
        // the URL-type one whose page was shown last.
        assertSame(AppHelper.getInstance().billboard.billboardType, SmartBillboardModel.BillboardType.URL);
    }
}
