package za.co.immedia.stubs.backend;

import com.google.gson.JsonObject;

/**
 * Playback endpoints (AlchemyGateway, under /api): a tenant's home tabs and its live stations.
 * State key: "tenants" (tenant id to {"tabs": [...], "livestreams": [...]}).
 */
public class PlaybackEndpoints {

    static void register(Backend backend) {
        backend.route("GET", "/api/tenants/([^/]+)/tabs", (request, state) -> tenantList(request, state, "tabs"));
        backend.route("GET", "/api/tenants/([^/]+)/livestreams", (request, state) -> tenantList(request, state, "livestreams"));
    }

    /** The tenant's list under key, or 404 for an unknown tenant. */
    private static Backend.Response tenantList(Backend.Request request, JsonObject state, String key) {
        JsonObject tenant = state.getAsJsonObject("tenants").getAsJsonObject(request.group(1));
        if (tenant == null) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "Unknown tenant.");
            return Backend.Response.json(404, body);
        }
        return Backend.Response.json(200, tenant.getAsJsonArray(key));
    }
}
