package za.co.immedia.alchemy.ui.playback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.function.BooleanSupplier;

import za.co.immedia.alchemy.remote.model.mix.MixContentModel;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.stubs.backend.Backend;

/**
 * Serves the backend stand-in for one test and plays the system's part for the media service:
 * binding returns the running service, and the commands the app starts it with are delivered.
 * The onboarding is recorded as seen, so HomeActivity opens the home screen.
 */
public class PlaybackRule extends ExternalResource {

    private final File dataFile;
    public Backend backend;
    public RewindMediaPlayerService service;

    public PlaybackRule() {
        this(Backend.seedFile());
    }

    public PlaybackRule(File dataFile) {
        this.dataFile = dataFile;
    }

    public void start() {
        before();
    }

    public void stop() {
        after();
    }

    @Override
    protected void before() {
        backend = new Backend(dataFile).start(0);
        System.setProperty("alchemy.backend.url", backend.url());
        Application app = RuntimeEnvironment.getApplication();
        new SettingsHelper(app, new Gson()).setUserHasSeenOnboarding(true);
        service = Robolectric.setupService(RewindMediaPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RewindMediaPlayerService.class), service.onBind(null));
    }

    @Override
    protected void after() {
        RewindMediaPlayerJ.getInstance().stop();
        service.onDestroy();
        backend.stop();
        System.clearProperty("alchemy.backend.url");
    }

    /**
     * Hands the service the commands the app started it with, as the system would. Robolectric
     * records bindService intents (no action) among them; those are not commands.
     */
    public void deliverCommands() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getAction() != null) {
                service.onStartCommand(intent, 0, 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A mix item of the backend's seed data. */
    public MixContentModel item(String id) {
        for (JsonElement item : backend.state().getAsJsonObject("mix").getAsJsonArray("items")) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return new Gson().fromJson(item, MixContentModel.class);
            }
        }
        throw new IllegalArgumentException(id);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
