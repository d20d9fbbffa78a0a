/*
 * A token refresh replaces both of the matching user's tokens, so the old access token no longer
 * passes authorizedUser.
 */
package za.co.immedia.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * Core endpoints: the token endpoint (TokenApi, under /auth) and the device registration that the
 * push token service calls (AlchemyAuthorizedGateway, under /api). State keys: "clients"
 * (client id to secret), "users" (id, accessToken, refreshToken, ...), "devices".
 */
public class CoreEndpoints {

    static void register(Backend backend) {
        backend.route("POST", "/auth/token", CoreEndpoints::token);
        backend.route("POST", "/api/devices", CoreEndpoints::registerDevice);
    }

    /** The user whose bearer token the request carries, or null. */
    public static JsonObject authorizedUser(Backend.Request request, JsonObject state) {
        String header = request.header("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        String token = header.substring("Bearer ".length());
        for (JsonElement user : state.getAsJsonArray("users")) {
            JsonElement accessToken = user.getAsJsonObject().get("accessToken");
            // An empty bearer never matches, even where a user's accessToken is empty.
            if (accessToken != null && !token.isEmpty() && token.equals(accessToken.getAsString())) return user.getAsJsonObject();
        }
        return null;
    }

    /** The 401 answer of an authorized endpoint called without a valid bearer token. */
    public static Backend.Response unauthorized() {
        JsonObject body = new JsonObject();
        body.addProperty("message", "Authorization has been denied for this request.");
        return Backend.Response.json(401, body);
    }

    /** OAuth token endpoint: client credentials in Basic auth, grant_type refresh_token. */
    static Backend.Response token(Backend.Request request, JsonObject state) {
        if (!clientAuthorized(request.header("Authorization"), state.getAsJsonObject("clients"))) {
            return error(401, "invalid_client");
        }
        if (!"refresh_token".equals(request.form("grant_type"))) return error(400, "unsupported_grant_type");
        String refreshToken = request.form("refresh_token");
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (refreshToken != null && refreshToken.equals(user.get("refreshToken").getAsString())) {
                user.addProperty("accessToken", UUID.randomUUID().toString());
                user.addProperty("refreshToken", UUID.randomUUID().toString());
                JsonObject body = new JsonObject();
                body.addProperty("access_token", user.get("accessToken").getAsString());
                body.addProperty("refresh_token", user.get("refreshToken").getAsString());
                body.addProperty("token_type", "bearer");
                body.addProperty("expires_in", 3600);
                return Backend.Response.json(200, body);
            }
        }
        return error(400, "invalid_grant");
    }

    /** Registers (or updates, by deviceId) the caller's device and its push token. */
    static Backend.Response registerDevice(Backend.Request request, JsonObject state) {
        JsonObject user = authorizedUser(request, state);
        if (user == null) return unauthorized();
        JsonObject device = request.json();
        device.addProperty("userId", user.get("id").getAsString());
        JsonArray devices = state.getAsJsonArray("devices");
        for (int i = 0; i < devices.size(); i++) {
            // Devices match by deviceId, so a second call with the same id replaces the record and
            // answers 200 instead of 201.
            if (devices.get(i).getAsJsonObject().get("deviceId").equals(device.get("deviceId"))) {
                devices.set(i, device);
                return Backend.Response.json(200, device);
            }
        }
        devices.add(device);
        return Backend.Response.json(201, device);
    }

    private static boolean clientAuthorized(String header, JsonObject clients) {
        if (header == null || !header.startsWith("Basic ")) return false;
        // Splitting with a limit of 2 keeps any further colons in the secret; a header without a
        // colon is refused.
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return credentials.length == 2 && clients.has(credentials[0]) && clients.get(credentials[0]).getAsString().equals(credentials[1]);
    }

    private static Backend.Response error(int status, String error) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        return Backend.Response.json(status, body);
    }
}
