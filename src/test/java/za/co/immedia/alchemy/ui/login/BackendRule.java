package za.co.immedia.alchemy.ui.login;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import za.co.immedia.stubs.backend.Backend;

/**
 * Serves the backend stand-in on a free port for one test and points the app at it.
 */
public class BackendRule extends ExternalResource {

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

    /** The user record with this number, or null. */
    public JsonObject user(String msisdn) {
        for (JsonElement user : backend.state().getAsJsonArray("users")) {
            if (msisdn.equals(user.getAsJsonObject().get("msisdn").getAsString())) return user.getAsJsonObject();
        }
        return null;
    }

    /** The SMS last sent to the number, or null. */
    public JsonObject sms(String msisdn) {
        JsonObject otps = backend.state().getAsJsonObject("otps");
        return otps == null ? null : otps.getAsJsonObject(msisdn);
    }

    public long requests(String method, String path) {
        return backend.received().stream().filter(r -> r.method.equals(method) && r.path.equals(path)).count();
    }
}
