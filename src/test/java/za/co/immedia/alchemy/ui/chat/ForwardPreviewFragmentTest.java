package za.co.immedia.alchemy.ui.chat;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ServicesBackend;
import za.co.immedia.alchemy.models.chat.ForwardModel;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ForwardPreviewFragmentTest {
    @Rule
    public ServicesBackend server = new ServicesBackend();

    private ChatActivity forward(String message, String groupId, String groupName) {
        return forwarding(message, groupId, groupName).get();
    }

    private ActivityController<ChatActivity> forwarding(String message, String groupId, String groupName) {
        // Chat groups reach the app as JSON.
        ChatGroup group = new Gson().fromJson("{\"id\": \"" + groupId + "\", \"name\": \"" + groupName + "\"}", ChatGroup.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_FORWARD_MODEL, new ForwardModel(message, group));
        // setup() takes the activity through create, start and resume before any click.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /**
     * Selects a chat group by its position in the backend's chatGroups array. These tests pair
     * index 0 with g1 and index 1 with g2.
     */
    private JsonArray messages(int group) {
        return server.backend.state().getAsJsonArray("chatGroups").get(group).getAsJsonObject().getAsJsonArray("messages");
    }

    private long chatRequests() {
        // Counts every received request whose path starts with /api/chat/, whatever its method.
        return server.backend.received().stream().filter(r -> r.path.startsWith("/api/chat/")).count();
    }

    @Test
    public void forwardsTheMessageToTheGroupAndCloses() {
        server.signIn("access-1001");
        ChatActivity activity = forward("Jumuah Mubarak", "g2", "Sports Desk");
        assertEquals("Jumuah Mubarak", ((TextView) activity.findViewById(R.id.forwarded_message)).getText().toString());
        assertEquals("Sports Desk", ((TextView) activity.findViewById(R.id.forward_group_name)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.menu_forward_item);
        waitFor(activity::isFinishing);
        assertEquals("Jumuah Mubarak", messages(1).get(0).getAsJsonObject().get("message").getAsString());
        // The expected sender id is the number in the access-1001 token used to sign in.
        assertEquals("1001", messages(1).get(0).getAsJsonObject().get("userId").getAsString());
        assertEquals("Message forwarded to Sports Desk", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerArrivingAfterTheScreenClosedIsDropped() throws InterruptedException {
        server.signIn("access-1001");
        ActivityController<ChatActivity> controller = forwarding("Jumuah Mubarak", "g2", "Sports Desk");
        shadowOf(controller.get()).clickMenuItem(R.id.menu_forward_item);
        // Polls every 5 ms, for at most ten seconds, until the backend has seen the chat request.
        // It then waits 200 ms more, so that the answer is on its way when the screen is torn
        // down.
        long end = System.currentTimeMillis() + 10_000;
        while (chatRequests() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        Thread.sleep(200);
        // Ends the lifecycle in order: pause, stop, then destroy, all before the queued answer
        // runs.
        controller.pause().stop().destroy();
        // The answer must not reach the fragment, which has no context left. On a device, an
        // exception handed to this handler ends the app.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread main = Thread.currentThread();
        // The old handler is saved and put back in finally, so one that only records the throwable
        // affects just this idle() call, even if idle() itself throws.
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            // Runs every task queued on the main looper, including delivery of the late answer.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        assertNull(crash.get());
    }

    @Test
    public void showsAnErrorAndStaysWhenTheGroupRefusesTheMessage() {
        server.signIn("access-1001");
        ChatActivity activity = forward("Salaam", "g9", "Gone");
        shadowOf(activity).clickMenuItem(R.id.menu_forward_item);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.error_general),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());

        // The send has ended, so the user can try again.
        shadowOf(activity).clickMenuItem(R.id.menu_forward_item);
        // Two chat requests in all, one from each click.
        waitFor(() -> chatRequests() == 2);
    }

    @Test
    public void refusesABlankMessageWithoutCallingTheBackend() {
        // No sign-in here, because the blank message must be refused before any request is made.
        ChatActivity activity = forward("   ", "g1", "Morning Show");
        shadowOf(activity).clickMenuItem(R.id.menu_forward_item);
        assertEquals(activity.getString(R.string.empty_message_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, chatRequests());
        // Group g1's message list at index 0 stays empty.
        assertEquals(0, messages(0).size());
    }
}
