package za.co.immedia.alchemy.mix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.stubs.backend.Backend;

/**
 * Shared steps of the mix-area tests: the backend stand-in on a free port, the signed-in seed
 * user, and waiting for answers that arrive on background threads.
 */
public final class MixTestSupport {

    private MixTestSupport() {
    }

    /** Starts the backend with the seed data and points the app at it. */
    public static Backend startBackend() {
        Backend backend = new Backend(Backend.seedFile()).start(0);
        System.setProperty("alchemy.backend.url", backend.url());
        return backend;
    }

    /** Signs in the seed user 1001. */
    public static void signIn() {
        ApplicationUser user = new ApplicationUser();
        user.id = "1001";
        user.accessToken = "access-1001";
        new SettingsHelper(App.getAppContext(), new Gson()).setUser(user);
    }

    /** Runs the main looper until the condition holds (at most five seconds). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
