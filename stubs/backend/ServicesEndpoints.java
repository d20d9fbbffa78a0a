package za.co.immedia.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

/**
 * Competition and services endpoints, under /api: the paged competitions list, the service
 * directory (categories, listings, business detail, like and unlike), the signed-in user's panic
 * alert and sending a chat message to a group. State keys: "competitions", "sdCategories",
 * "sdBusinesses" (each with "categoryId" and "likedBy", the ids of the users who like it),
 * "panicAlerts" (user id to true), "chatGroups" (each with "messages").
 */
public class ServicesEndpoints {

    static final int COMPETITIONS_PAGE_SIZE = 10;

    static void register(Backend backend) {
        backend.route("GET", "/api/competitions", ServicesEndpoints::competitions);
        backend.route("GET", "/api/servicedirectory/categories", (request, state) -> Backend.Response.json(200, state.getAsJsonArray("sdCategories")));
        backend.route("GET", "/api/servicedirectory/categories/([^/]+)/businesses", ServicesEndpoints::listings);
        backend.route("GET", "/api/servicedirectory/businesses/([^/]+)", (request, state) -> business(request, state, null));
        backend.route("POST", "/api/servicedirectory/businesses/([^/]+)/like", (request, state) -> business(request, state, true));
        backend.route("DELETE", "/api/servicedirectory/businesses/([^/]+)/like", (request, state) -> business(request, state, false));
        backend.route("GET", "/api/panic", (request, state) -> panic(request, state, null));
        backend.route("POST", "/api/panic", (request, state) -> panic(request, state, true));
        backend.route("DELETE", "/api/panic", (request, state) -> panic(request, state, false));
        backend.route("POST", "/api/chat/groups/([^/]+)/messages", ServicesEndpoints::sendChatMessage);
    }

    /** One page of competitions, each as {type, data} with its details as JSON text. */
    static Backend.Response competitions(Backend.Request request, JsonObject state) {
        int page = request.query("page") == null ? 0 : Integer.parseInt(request.query("page"));
        JsonArray all = state.getAsJsonArray("competitions");
        JsonArray items = new JsonArray();
        for (int i = page * COMPETITIONS_PAGE_SIZE; i < Math.min(all.size(), (page + 1) * COMPETITIONS_PAGE_SIZE); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("type", "competition");
            item.addProperty("data", all.get(i).toString());
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("nextPageNumber", (page + 1) * COMPETITIONS_PAGE_SIZE < all.size() ? page + 1 : 0);
        return Backend.Response.json(200, body);
    }

    /** The businesses of one category, as the caller (if any) sees them. */
    static Backend.Response listings(Backend.Request request, JsonObject state) {
        JsonObject user = CoreEndpoints.authorizedUser(request, state);
        JsonArray businesses = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("sdBusinesses")) {
            if (element.getAsJsonObject().get("categoryId").getAsString().equals(request.group(1))) {
                businesses.add(view(element.getAsJsonObject(), user));
            }
        }
        return Backend.Response.json(200, businesses);
    }

    /** Reads one business, or (like true/false, signed in only) likes or unlikes it first. */
    static Backend.Response business(Backend.Request request, JsonObject state, Boolean like) {
        JsonObject user = CoreEndpoints.authorizedUser(request, state);
        if (like != null && user == null) return CoreEndpoints.unauthorized();
        for (JsonElement element : state.getAsJsonArray("sdBusinesses")) {
            JsonObject business = element.getAsJsonObject();
            if (business.get("id").getAsString().equals(request.group(1))) {
                if (like != null) {
                    JsonArray likedBy = business.getAsJsonArray("likedBy");
                    likedBy.remove(user.get("id"));
                    if (like) likedBy.add(user.get("id"));
                }
                return Backend.Response.json(200, view(business, user));
            }
        }
        return Backend.Response.json(404, Collections.singletonMap("message", "No business " + request.group(1)));
    }

    private static JsonObject view(JsonObject business, JsonObject user) {
        JsonObject copy = business.deepCopy();
        JsonArray likedBy = (JsonArray) copy.remove("likedBy");
        copy.remove("categoryId");
        copy.addProperty("likeCount", likedBy.size());
        copy.addProperty("isLiked", user != null && likedBy.contains(user.get("id")));
        return copy;
    }

    /**
     * The caller's panic alert: read (status), raise (409 when already raised) or cancel (404
     * when none is raised).
     */
    static Backend.Response panic(Backend.Request request, JsonObject state, Boolean activate) {
        JsonObject user = CoreEndpoints.authorizedUser(request, state);
        if (user == null) return CoreEndpoints.unauthorized();
        JsonObject alerts = state.getAsJsonObject("panicAlerts");
        String userId = user.get("id").getAsString();
        if (activate == null) return Backend.Response.json(200, Collections.singletonMap("status", alerts.has(userId)));
        if (activate == alerts.has(userId)) {
            return Backend.Response.json(activate ? 409 : 404, Collections.singletonMap("message", activate ? "A panic alert is already active" : "No panic alert is active"));
        }
        if (activate) alerts.addProperty(userId, true);
        else alerts.remove(userId);
        return Backend.Response.json(200, Collections.singletonMap("status", activate));
    }

    /** Appends the caller's message to the group named in the path. */
    static Backend.Response sendChatMessage(Backend.Request request, JsonObject state) {
        JsonObject user = CoreEndpoints.authorizedUser(request, state);
        if (user == null) return CoreEndpoints.unauthorized();
        JsonObject body = request.json();
        String message = body.has("message") ? body.get("message").getAsString().trim() : "";
        if (message.isEmpty()) return Backend.Response.json(400, Collections.singletonMap("message", "The message is empty"));
        for (JsonElement element : state.getAsJsonArray("chatGroups")) {
            JsonObject group = element.getAsJsonObject();
            if (group.get("id").getAsString().equals(request.group(1))) {
                JsonObject sent = new JsonObject();
                sent.addProperty("userId", user.get("id").getAsString());
                sent.addProperty("message", message);
                group.getAsJsonArray("messages").add(sent);
                return Backend.Response.json(201, sent);
            }
        }
        return Backend.Response.json(404, Collections.singletonMap("message", "No chat group " + request.group(1)));
    }
}
