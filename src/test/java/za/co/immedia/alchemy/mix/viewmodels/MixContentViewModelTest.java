/*
 * Checks which LiveData of MixContentViewModel each request fills, against a local Backend started
 * for each test. record subscribes with observeForever, which needs no lifecycle owner and stays
 * subscribed for the rest of the test, and collects every emitted value. await then runs the main
 * looper until a value arrives. Some tests sign in the seed user first; the rest run signed out.
 */
package za.co.immedia.alchemy.mix.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static za.co.immedia.alchemy.mix.MixTestSupport.await;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.mix.MixTestSupport;
import za.co.immedia.alchemy.remote.model.mix.MixContentModel;
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction;
import za.co.immedia.stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MixContentViewModelTest {

    private Backend backend;
    private MixContentViewModel viewModel;

    @Before
    public void setUp() {
        backend = MixTestSupport.startBackend();
        viewModel = new MixContentViewModel();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Every value the LiveData takes, in order. */
    private static <T> List<T> record(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        // Values set before this call are missed, except the current one, which observeForever
        // delivers at once if one exists.
        liveData.observeForever(values::add);
        return values;
    }

    @Test
    public void advertFetchedForPreRoll() {
        List<List<za.co.immedia.helperkit.model.AdvertModel>> adverts = record(viewModel.getMixAdvert());

        // The Mixed type selects the mix area's pre-roll adverts. The seed data answers with one
        // active advert.
        viewModel.getAdvert("Mixed");

        await(() -> !adverts.isEmpty());
        assertEquals(1, adverts.get(0).size());
        assertTrue(adverts.get(0).get(0).getActive());
    }

    @Test
    public void reactionSentAndDeleted() {
        MixTestSupport.signIn();
        List<?> responses = record(viewModel.getReactionResponseData());
        List<MixContentReaction> deleted = record(viewModel.getReactionData());
        MixContentReaction reaction = new MixContentReaction();
        reaction.setReactionText("👍");
        reaction.setMixedFeedReactionId("m1");

        viewModel.react("m1", reaction);
        await(() -> !responses.isEmpty());
        // Success is also checked on the server side: the backend now holds one reaction.
        assertEquals(1, backend.state().getAsJsonObject("mix").getAsJsonArray("reactions").size());

        viewModel.deleteReaction("m1");
        await(() -> !deleted.isEmpty());
        // deleteReaction reports the removed reaction, so its text must match what was sent.
        assertEquals("👍", deleted.get(0).getReactionText());
        assertEquals(0, backend.state().getAsJsonObject("mix").getAsJsonArray("reactions").size());
    }

    @Test
    public void unapprovedMemberRaisesOnlyTheApprovalFlag() {
        MixTestSupport.signIn();
        List<Boolean> approval = record(viewModel.getMMemberApproval());
        List<List<MixContentModel>> results = record(viewModel.getResultData());

        // Feed 7 answers with the not-approved case, so only the approval LiveData emits and the
        // result list stays empty.
        viewModel.getByFeedId("7", 0);

        await(() -> !approval.isEmpty());
        assertTrue(approval.get(0));
        assertTrue(results.isEmpty());
    }

    @Test
    public void forbiddenFeedPostsErrorModelThenNullResult() {
        List<za.co.immedia.alchemy.interactors.ChatsViewModel.ErrorModel> errors = record(viewModel.getErrorResponse());
        List<List<MixContentModel>> results = record(viewModel.getResultData());

        // Feed 9 answers 403. The error model with that code is posted before the null result, so
        // waiting on the results is enough for both assertions.
        viewModel.getByFeedId("9", 0);

        await(() -> !results.isEmpty());
        assertEquals(Integer.valueOf(HttpURLConnection.HTTP_FORBIDDEN), errors.get(0).getCode());
        assertNull(results.get(0));
    }

    @Test
    public void otherFailureClearsResultWithoutErrorModel() {
        List<?> errors = record(viewModel.getErrorResponse());
        List<List<MixContentModel>> results = record(viewModel.getResultData());

        // Feed id 404 fails in another way. The result is cleared to null and no error model is
        // posted.
        viewModel.getByFeedId("404", 0);

        await(() -> !results.isEmpty());
        assertNull(results.get(0));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void reactionWithoutSignInClearsReactionResponse() {
        List<?> responses = record(viewModel.getReactionResponseData());

        // Without a signed-in user the reaction is not sent, and the response LiveData receives
        // null.
        viewModel.react("m1", new MixContentReaction());

        await(() -> !responses.isEmpty());
        assertNull(responses.get(0));
    }
}
