/*
 * Runs AlchemyUpdatePushTokenService against a backend seeded from Backend.seedFile() on a free
 * port, whose URL reaches the app through the alchemy.backend.url property. signIn stores a user
 * in SettingsHelper. sendToken starts the service with the token extra and waits for the service
 * to stop itself. Each test then inspects the backend's saved state, its received requests and the
 * stored user. The cases are a plain send, renewal of an expired access token, a refused refresh
 * token, and no signed-in user.
 */
package za.co.immedia.alchemy.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.stubs.backend.Backend;

/**
 * The push token reaches the backend through the authorized gateway, renewing an expired bearer
 * token through TokenApi on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class AlchemyUpdatePushTokenServiceTest {

    private Backend backend;
    private SettingsHelper settingsHelper;

    @Before
    public void setUp() {
        // start(0) takes any free port. The URL is set as a property before any service is built,
        // so the service reads this backend.
        backend = new Backend(Backend.seedFile()).start(0);
        System.setProperty("alchemy.backend.url", backend.url());
        settingsHelper = new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("alchemy.backend.url");
    }

    private void signIn(String accessToken, String refreshToken) {
        ApplicationUser user = new ApplicationUser();
        user.id = "1001";
        user.accessToken = accessToken;
        user.refreshToken = refreshToken;
        settingsHelper.setUser(user);
    }

    /**
     * Polls for stopSelf up to 200 times at 50 ms, about ten seconds, and returns the controller
     * either way. A service that never stops therefore fails the later assertions, not this
     * method.
     */
    private ServiceController<AlchemyUpdatePushTokenService> sendToken(String token) throws InterruptedException {
        Intent intent = new Intent().putExtra(AlchemyUpdatePushTokenService.EXTRA_PUSH_TOKEN, token);
        ServiceController<AlchemyUpdatePushTokenService> controller =
                Robolectric.buildService(AlchemyUpdatePushTokenService.class, intent).create().startCommand(0, 1);
        // The gateway answers on Retrofit's own thread; the service stops itself once it has.
        for (int i = 0; i < 200 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        return controller;
    }

    @Test
    public void sendsThePushTokenForTheSignedInUser() throws Exception {
        signIn("access-1001", "refresh-1001");

        sendToken("push-token-1");

        JsonArray devices = backend.state().getAsJsonArray("devices");
        assertEquals(1, devices.size());
        JsonObject device = devices.get(0).getAsJsonObject();
        assertEquals("push-token-1", device.get("pushToken").getAsString());
        assertEquals("1001", device.get("userId").getAsString());
        assertEquals("android", device.get("platform").getAsString());
    }

    @Test
    public void renewsAnExpiredTokenAndRepeatsTheCall() throws Exception {
        signIn("expired", "refresh-1001");

        sendToken("push-token-2");

        assertEquals(1, backend.state().getAsJsonArray("devices").size());
        // The renewal is found by its path among all requests the backend received. It must send a
        // refresh_token grant in its form body and the api-version query shown.
        Backend.Request renewal = backend.received().stream().filter(r -> r.path.equals("/auth/token")).findFirst().get();
        assertEquals("refresh_token", renewal.form("grant_type"));
        assertEquals("1.21.0", renewal.query("api-version"));
        // The stored access token must now equal the one the backend holds for the first user. The
        // stored refresh token must also match the backend's.
        String renewed = settingsHelper.getApplicationUser().accessToken;
        assertNotEquals("expired", renewed);
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(user.get("accessToken").getAsString(), renewed);
        assertEquals(user.get("refreshToken").getAsString(), settingsHelper.getApplicationUser().refreshToken);
    }

    @Test
    public void givesUpWhenTheRefreshTokenIsRefused() throws Exception {
        signIn("expired", "unknown");

        sendToken("push-token-3");

        // With the refresh refused, no device is saved and the stored access token stays
        // "expired". Two received requests fit the first call and the refused renewal, with no
        // further attempt.
        assertEquals(0, backend.state().getAsJsonArray("devices").size());
        assertEquals("expired", settingsHelper.getApplicationUser().accessToken);
        assertEquals(2, backend.received().size());
    }

    @Test
    public void sendsNothingWhenNobodyIsSignedIn() throws Exception {
        // No user is stored, because Robolectric gives each test a fresh application. The service
        // must therefore stop itself within startCommand, so the check runs without polling and
        // expects an empty request log.
        ServiceController<AlchemyUpdatePushTokenService> controller = Robolectric.buildService(AlchemyUpdatePushTokenService.class,
                new Intent().putExtra(AlchemyUpdatePushTokenService.EXTRA_PUSH_TOKEN, "push-token-4")).create().startCommand(0, 1);

        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(backend.received().isEmpty());
    }
}
