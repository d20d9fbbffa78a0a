package za.co.immedia.alchemy;

import android.os.Looper;

import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.stubs.backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the backend stand-in on a free port for one test and points the app at it.
 */
public class ServicesBackend extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() {
        backend = new Backend(Backend.seedFile()).start(0);
        System.setProperty("alchemy.backend.url", backend.url());
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty("alchemy.backend.url");
    }

    /** Stores a signed-in user with this access token. */
    public void signIn(String accessToken) {
        ApplicationUser user = new ApplicationUser();
        user.accessToken = accessToken;
        new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).setUser(user);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Condition not met within five seconds");
    }
}
