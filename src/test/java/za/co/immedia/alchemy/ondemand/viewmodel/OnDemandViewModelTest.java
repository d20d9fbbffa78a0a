/*
 * Exercises OnDemandViewModel against a per-test backend by calling its loader methods and
 * recording every value its LiveData posts. setUp attaches the menu observer before any call, so
 * each posted menu lands in menus in arrival order, including a null one. The tests count entries
 * to tell successive answers apart, because the filtered menu and the category menu post to the
 * same LiveData. The remaining tests attach their own observers for errors, member approval and
 * video details.
 */
package za.co.immedia.alchemy.ondemand.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static za.co.immedia.alchemy.mix.MixTestSupport.await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.interactors.ChatsViewModel;
import za.co.immedia.alchemy.mix.MixTestSupport;
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel;
import za.co.immedia.stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class OnDemandViewModelTest {

    private Backend backend;
    private OnDemandViewModel viewModel;
    private final List<MixFeedMenuModel> menus = new ArrayList<>();

    @Before
    public void setUp() {
        backend = MixTestSupport.startBackend();
        viewModel = new OnDemandViewModel();
        // menus starts empty in each test because JUnit builds a new test instance for every test
        // method.
        viewModel.getMixFeedMenuModel().observeForever(menus::add);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void feedMenuListsTheFeedsFreeItems() {
        viewModel.getMixFeedMenu("4", "", 0, null);

        await(() -> !menus.isEmpty());
        assertEquals(3, menus.get(0).getItems().size());
    }

    @Test
    public void categoryFiltersTheMenuAndCategoryMenuListsCategories() {
        viewModel.getMixFeedMenu("4", "", 0, "c2");
        // Waiting for size 1 and then size 2 separates the filtered menu from the category menu
        // that follows it.
        await(() -> menus.size() == 1);
        assertEquals(2, menus.get(0).getItems().size());

        viewModel.getMixFeedCatMenu("4", 0, "");
        await(() -> menus.size() == 2);
        assertEquals("Sport", menus.get(1).getCategories().get(1).getName());
    }

    @Test
    public void forbiddenMenuPostsErrorModelAndNullMenu() {
        List<ChatsViewModel.ErrorModel> errors = new ArrayList<>();
        viewModel.getErrorResponse().observeForever(errors::add);

        // The test expects feed 9 to be refused with 403, which should post an ErrorModel and a
        // null menu. errors is read only after menus fills, so the error must be posted before the
        // null menu or together with it.
        viewModel.getMixFeedMenu("9", "", 0, null);

        await(() -> !menus.isEmpty());
        assertEquals(Integer.valueOf(HttpURLConnection.HTTP_FORBIDDEN), errors.get(0).getCode());
        assertNull(menus.get(0));
    }

    @Test
    public void unapprovedMemberRaisesOnlyTheApprovalFlag() {
        MixTestSupport.signIn();
        List<Boolean> approval = new ArrayList<>();
        viewModel.getMMemberApproval().observeForever(approval::add);
        List<Object> details = new ArrayList<>();
        viewModel.getOnDemandVideoDetailResponse().observeForever(details::add);

        // The test expects an unapproved member to set the approval flag to true and to post no
        // video detail. details is checked right after the flag arrives.
        viewModel.getByCategoryId("7", null, null, 0);

        await(() -> !approval.isEmpty());
        assertTrue(approval.get(0));
        assertTrue(details.isEmpty());
    }
}
