package za.co.immedia.alchemy;

import android.os.Looper;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import za.co.immedia.alchemy.ui.playback.PlaybackRule;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The playback rule (backend stand-in on a free port, media service for the home screen), with a
 * signed-in user on request.
 */
public class ServicesBackend extends PlaybackRule {

    /** Stores a signed-in user with this access token. */
    public void signIn(String accessToken) {
        ApplicationUser user = new ApplicationUser();
        user.accessToken = accessToken;
        new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).setUser(user);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Condition not met within ten seconds");
    }
}
