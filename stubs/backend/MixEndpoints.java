/*
 * Handlers read and change the shared "mix" object, and group(1) of every route is the tenant.
 * Listings build a predicate for their route and hand it to items, which adds the premium,
 * title-search and paging filters; reactions and members-only feeds depend on the signed-in user
 * that CoreEndpoints finds from the bearer token.
 */
package za.co.immedia.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Mixed content, on-demand, subscription and billboard endpoints (under /api). State key "mix":
 * "feeds" (id, tenant, membersOnly), "approvedMembers" (user ids), "categories" (id, feedId, name),
 * "items" (MixContentModel plus categoryId), "reactions", "adverts" (tenant, type, url, active),
 * "subscriptions" (tenant, sku, status), "receipts", "telemetry", "news" (articles with the ids of
 * their related ones). Members-only feeds need a
 * signed-in, approved user (401 "User not approved." otherwise); another tenant's feed is 403.
 */
public class MixEndpoints {

    static final int PAGE_SIZE = 20;

    static void register(Backend backend) {
        backend.route("GET", "/api/mix/([^/]+)/feeds/([^/]+)/items", MixEndpoints::feedItems);
        backend.route("GET", "/api/mix/([^/]+)/items", MixEndpoints::categoryItems);
        backend.route("GET", "/api/mix/([^/]+)/categories", MixEndpoints::categories);
        backend.route("GET", "/api/mix/([^/]+)/categories/([^/]+)", MixEndpoints::category);
        backend.route("POST", "/api/mix/([^/]+)/items/([^/]+)/reactions", MixEndpoints::react);
        backend.route("DELETE", "/api/mix/([^/]+)/items/([^/]+)/reactions", MixEndpoints::deleteReaction);
        backend.route("GET", "/api/adverts/([^/]+)", MixEndpoints::adverts);
        backend.route("GET", "/api/ondemand/([^/]+)/menu", MixEndpoints::menu);
        backend.route("GET", "/api/ondemand/([^/]+)/menu/categories", MixEndpoints::categoryMenu);
        backend.route("GET", "/api/ondemand/([^/]+)/videos", MixEndpoints::videos);
        backend.route("GET", "/api/subscriptions/([^/]+)/metadata", MixEndpoints::subscriptions);
        backend.route("POST", "/api/subscriptions/([^/]+)/receipts", MixEndpoints::receipt);
        backend.route("POST", "/api/billboards/([^/]+)/telemetry", MixEndpoints::telemetry);
        backend.route("POST", "/api/mix/([^/]+)/telemetry", MixEndpoints::telemetry);
        backend.route("GET", "/api/news/([^/]+)/articles/([^/]+)", MixEndpoints::newsArticle);
    }

    static Backend.Response feedItems(Backend.Request request, JsonObject state) {
        Backend.Response refused = feedAccess(request, state, request.group(2));
        if (refused != null) return refused;
        String tag = request.query("tag");
        return Backend.Response.json(200, items(request, state, item -> str(item, "feedId").equals(request.group(2))
                && (tag == null || tag.equals(str(item, "categoryId")))));
    }

    static Backend.Response categoryItems(Backend.Request request, JsonObject state) {
        String ids = request.query("categoryId");
        List<String> categoryIds = ids == null || ids.isEmpty() ? null : Arrays.asList(ids.split(","));
        String tag = request.query("tag");
        for (JsonElement category : mix(state, "categories")) {
            if (categoryIds != null && categoryIds.contains(str(category, "id"))) {
                // Only the requested categories are checked, so one refused category refuses the
                // whole listing, while unknown category ids simply match no items.
                Backend.Response refused = feedAccess(request, state, str(category, "feedId"));
                if (refused != null) return refused;
            }
        }
        return Backend.Response.json(200, items(request, state, item -> tenantOf(state, str(item, "feedId")).equals(request.group(1))
                && (categoryIds == null || categoryIds.contains(str(item, "categoryId")))
                && (tag == null || tag.equals(str(item, "categoryId")))));
    }

    static Backend.Response categories(Backend.Request request, JsonObject state) {
        Backend.Response refused = feedAccess(request, state, request.query("feedId"));
        return refused != null ? refused : Backend.Response.json(200, categoriesOf(state, request.query("feedId")));
    }

    static Backend.Response category(Backend.Request request, JsonObject state) {
        JsonObject category = find(mix(state, "categories"), "id", request.group(2));
        if (category == null) return message(404, "Category not found.");
        Backend.Response refused = feedAccess(request, state, str(category, "feedId"));
        return refused != null ? refused : Backend.Response.json(200, category);
    }

    static Backend.Response react(Backend.Request request, JsonObject state) {
        JsonObject user = CoreEndpoints.authorizedUser(request, state);
        if (user == null) return CoreEndpoints.unauthorized();
        JsonObject item = find(mix(state, "items"), "id", request.group(2));
        if (item == null) return message(404, "Item not found.");
        Backend.Response refused = feedAccess(request, state, str(item, "feedId"));
        if (refused != null) return refused;
        JsonObject reaction = request.json();
        reaction.addProperty("mixedFeedReactionId", request.group(2));
        reaction.addProperty("userId", str(user, "id"));
        JsonArray reactions = mix(state, "reactions");
        JsonObject previous = userReaction(reactions, request.group(2), str(user, "id"));
        // One reaction per user per item: a repeat replaces the earlier one, is answered 200
        // instead of 201, and leaves the count unchanged.
        if (previous != null) reactions.remove(previous);
        reactions.add(reaction);
        JsonObject body = new JsonObject();
        body.addProperty("mixedFeedReactionId", request.group(2));
        body.add("reactionText", reaction.get("reactionText"));
        body.addProperty("count", count(reactions, request.group(2)));
        return Backend.Response.json(previous == null ? 201 : 200, body);
    }

    static Backend.Response deleteReaction(Backend.Request request, JsonObject state) {
        JsonObject user = CoreEndpoints.authorizedUser(request, state);
        if (user == null) return CoreEndpoints.unauthorized();
        JsonObject item = find(mix(state, "items"), "id", request.group(2));
        if (item == null) return message(404, "Item not found.");
        Backend.Response refused = feedAccess(request, state, str(item, "feedId"));
        if (refused != null) return refused;
        JsonObject reaction = userReaction(mix(state, "reactions"), request.group(2), str(user, "id"));
        if (reaction == null) return message(404, "No reaction to delete.");
        mix(state, "reactions").remove(reaction);
        return Backend.Response.json(200, reaction);
    }

    static Backend.Response adverts(Backend.Request request, JsonObject state) {
        JsonArray adverts = new JsonArray();
        for (JsonElement advert : mix(state, "adverts")) {
            // A missing type query becomes the text "null", which matches no advert unless its
            // type is that word.
            if (str(advert, "tenant").equals(request.group(1)) && str(advert, "type").equalsIgnoreCase(String.valueOf(request.query("type")))) {
                adverts.add(advert);
            }
        }
        return Backend.Response.json(200, adverts);
    }

    static Backend.Response menu(Backend.Request request, JsonObject state) {
        String feedId = request.query("feedId");
        // With no feedId there is no feed check, and items of all of the tenant's feeds are
        // listed.
        Backend.Response refused = feedId == null ? null : feedAccess(request, state, feedId);
        if (refused != null) return refused;
        String filter = request.query("filter");
        JsonObject body = new JsonObject();
        body.add("items", items(request, state, item -> tenantOf(state, str(item, "feedId")).equals(request.group(1))
                && (feedId == null || feedId.equals(str(item, "feedId")))
                && (filter == null || filter.equals(str(item, "categoryId")))));
        return Backend.Response.json(200, body);
    }

    static Backend.Response categoryMenu(Backend.Request request, JsonObject state) {
        Backend.Response refused = feedAccess(request, state, request.query("feedId"));
        if (refused != null) return refused;
        JsonObject body = new JsonObject();
        body.add("categories", categoriesOf(state, request.query("feedId")));
        return Backend.Response.json(200, body);
    }

    static Backend.Response videos(Backend.Request request, JsonObject state) {
        Backend.Response refused = feedAccess(request, state, request.query("feedId"));
        if (refused != null) return refused;
        String tag = request.query("tag");
        JsonObject body = new JsonObject();
        body.add("items", items(request, state, item -> str(item, "feedId").equals(request.query("feedId"))
                && "Video".equals(str(item, "contentType")) && (tag == null || tag.equals(str(item, "categoryId")))));
        return Backend.Response.json(200, body);
    }

    static Backend.Response subscriptions(Backend.Request request, JsonObject state) {
        JsonArray products = new JsonArray();
        for (JsonElement product : mix(state, "subscriptions")) {
            if (str(product, "tenant").equals(request.group(1))) products.add(product);
        }
        return Backend.Response.json(200, products);
    }

    static Backend.Response receipt(Backend.Request request, JsonObject state) {
        JsonObject receipt = request.json();
        if (!receipt.has("purchaseToken")) return message(400, "The receipt has no purchase token.");
        receipt.addProperty("tenant", request.group(1));
        mix(state, "receipts").add(receipt);
        return Backend.Response.text(204, "");
    }

    static Backend.Response telemetry(Backend.Request request, JsonObject state) {
        JsonObject event = request.json();
        event.addProperty("tenant", request.group(1));
        // chat is stored as a boolean; a missing or unrecognised value gives false.
        event.addProperty("chat", Boolean.parseBoolean(request.query("chat")));
        mix(state, "telemetry").add(event);
        return Backend.Response.text(201, "");
    }

    /** The article's title and, as the data of one widget, its related articles. */
    static Backend.Response newsArticle(Backend.Request request, JsonObject state) {
        JsonObject article = find(mix(state, "news"), "id", request.group(2));
        if (article == null || !str(article, "tenant").equals(request.group(1))) return message(404, "Article not found.");
        JsonArray related = new JsonArray();
        for (JsonElement id : article.getAsJsonArray("related")) {
            JsonObject other = find(mix(state, "news"), "id", id.getAsString());
            if (other != null) related.add(other);
        }
        JsonObject data = new JsonObject();
        data.add("articles", related);
        JsonObject widget = new JsonObject();
        widget.add("data", data);
        JsonArray widgets = new JsonArray();
        widgets.add(widget);
        JsonObject body = new JsonObject();
        body.add("title", article.get("title"));
        body.add("widgets", widgets);
        return Backend.Response.json(200, body);
    }

    /** Null when the caller may read the feed, otherwise the refusal. */
    private static Backend.Response feedAccess(Backend.Request request, JsonObject state, String feedId) {
        JsonObject feed = find(mix(state, "feeds"), "id", feedId);
        if (feed == null) return message(404, "Feed not found.");
        if (!str(feed, "tenant").equals(request.group(1))) return message(403, "This feed is not available to your station.");
        if (feed.has("membersOnly") && feed.get("membersOnly").getAsBoolean()) {
            JsonObject user = CoreEndpoints.authorizedUser(request, state);
            if (user == null) return CoreEndpoints.unauthorized();
            if (!mix(state, "approvedMembers").contains(user.get("id"))) return message(401, "User not approved.");
        }
        return null;
    }

    /** One page of the matching items; premium items only when allowPremium is true. */
    private static JsonArray items(Backend.Request request, JsonObject state, Predicate<JsonObject> filter) {
        String query = request.query("query");
        boolean allowPremium = Boolean.parseBoolean(request.query("allowPremium"));
        // Pages count from 0: page=2 skips the first 40 matches and returns matches 40 to 59; a
        // page that is not a number throws and comes back as 500.
        int first = PAGE_SIZE * (request.query("page") == null ? 0 : Integer.parseInt(request.query("page")));
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement element : mix(state, "items")) {
            JsonObject item = element.getAsJsonObject();
            boolean premium = item.has("premium") && item.get("premium").getAsBoolean();
            // The search is case-insensitive and looks only at the first content title; an empty
            // query matches everything.
            if (filter.test(item) && (allowPremium || !premium) && (query == null || query.isEmpty() || title(item).contains(query.toLowerCase(Locale.ROOT)))) {
                // index counts only matching items, so the page is cut from the filtered list, not
                // from all items.
                if (index >= first && index < first + PAGE_SIZE) page.add(item);
                index++;
            }
        }
        return page;
    }

    private static String title(JsonObject item) {
        return item.getAsJsonObject("meta").getAsJsonArray("content").get(0).getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT);
    }

    private static JsonArray categoriesOf(JsonObject state, String feedId) {
        JsonArray categories = new JsonArray();
        for (JsonElement category : mix(state, "categories")) {
            if (str(category, "feedId").equals(feedId)) categories.add(category);
        }
        return categories;
    }

    private static String tenantOf(JsonObject state, String feedId) {
        JsonObject feed = find(mix(state, "feeds"), "id", feedId);
        return feed == null ? "" : str(feed, "tenant");
    }

    private static JsonObject userReaction(JsonArray reactions, String itemId, String userId) {
        for (JsonElement reaction : reactions) {
            if (str(reaction, "mixedFeedReactionId").equals(itemId) && str(reaction, "userId").equals(userId)) return reaction.getAsJsonObject();
        }
        return null;
    }

    private static int count(JsonArray reactions, String itemId) {
        int count = 0;
        for (JsonElement reaction : reactions) {
            if (str(reaction, "mixedFeedReactionId").equals(itemId)) count++;
        }
        return count;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (str(element, key).equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray mix(JsonObject state, String key) {
        return state.getAsJsonObject("mix").getAsJsonArray(key);
    }

    private static String str(JsonElement element, String key) {
        JsonElement value = element.getAsJsonObject().get(key);
        // Missing or null fields read as "", so comparisons never meet null, and find never
        // matches an absent key against a real value.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Backend.Response message(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return Backend.Response.json(status, body);
    }
}
