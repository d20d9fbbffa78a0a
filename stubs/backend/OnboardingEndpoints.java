package za.co.immedia.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * Onboarding endpoints: sign-in with a cellphone number and a one-time code (POST /api/otp sends
 * the code, POST /api/otp/verify signs the user in), the GlobalLabs token (POST /globallabs/token)
 * and the signed-in user's profile (GET and PUT /api/profile). State keys: "otps" (number to the
 * SMS last sent: code and message), "users", "devices", "profileFields" (the extra fields asked
 * for), "globalLabsAccounts" (username to password).
 */
public class OnboardingEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend backend) {
        backend.route("POST", "/api/otp", OnboardingEndpoints::sendOtp);
        backend.route("POST", "/api/otp/verify", OnboardingEndpoints::verifyOtp);
        backend.route("POST", "/globallabs/token", OnboardingEndpoints::globalLabsToken);
        backend.route("GET", "/api/profile", (request, state) -> profileOf(request, state, null));
        backend.route("PUT", "/api/profile", (request, state) -> profileOf(request, state, request.json()));
    }

    /** Sends a new six-digit code to the number; the SMS is kept under "otps". */
    static Backend.Response sendOtp(Backend.Request request, JsonObject state) {
        String number = msisdn(string(request.json(), "cellphoneNumber"));
        if (number.length() < 9) return message(400, "Please enter a valid cellphone number");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject sms = new JsonObject();
        sms.addProperty("code", code);
        sms.addProperty("message", "Your The Voice of the Cape code is " + code);
        object(state, "otps").add(number, sms);
        JsonObject body = new JsonObject();
        body.addProperty("cellphoneNumber", number);
        return Backend.Response.json(200, body);
    }

    /** Checks the code sent to the number and signs its user in (creating it on first sign-in). */
    static Backend.Response verifyOtp(Backend.Request request, JsonObject state) {
        JsonObject body = request.json();
        String number = msisdn(string(body, "cellphoneNumber"));
        JsonObject sent = object(state, "otps").getAsJsonObject(number);
        if (sent == null || !sent.get("code").getAsString().equals(string(body, "otp"))) {
            return message(400, "The code is not correct");
        }
        object(state, "otps").remove(number);
        JsonObject user = null;
        for (JsonElement element : state.getAsJsonArray("users")) {
            if (number.equals(string(element.getAsJsonObject(), "msisdn"))) user = element.getAsJsonObject();
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", String.valueOf(1001 + state.getAsJsonArray("users").size()));
            user.addProperty("msisdn", number);
            state.getAsJsonArray("users").add(user);
        }
        if (body.has("cosmosUser") && body.get("cosmosUser").isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : body.getAsJsonObject("cosmosUser").entrySet()) {
                user.add(field.getKey(), field.getValue());
            }
        }
        user.addProperty("loginProvider", body.has("cosmosUser") && !body.get("cosmosUser").isJsonNull() ? "cosmos"
                : body.has("token") && !body.get("token").isJsonNull() ? "globallabs" : "otp");
        user.addProperty("accessToken", UUID.randomUUID().toString());
        user.addProperty("refreshToken", UUID.randomUUID().toString());
        return Backend.Response.json(200, user);
    }

    /** A GlobalLabs token for a known username and password. */
    static Backend.Response globalLabsToken(Backend.Request request, JsonObject state) {
        JsonObject body = request.json();
        JsonElement password = object(state, "globalLabsAccounts").get(string(body, "username"));
        if (password == null || !password.getAsString().equals(string(body, "password"))) {
            return message(401, "The username or password is not correct");
        }
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        return Backend.Response.json(200, token);
    }

    /** The caller's profile, after saving {@code update} into it when one is given. */
    static Backend.Response profileOf(Backend.Request request, JsonObject state, JsonObject update) {
        JsonObject user = CoreEndpoints.authorizedUser(request, state);
        if (user == null) return CoreEndpoints.unauthorized();
        JsonObject answers = object(user, "profileFieldValues");
        if (update != null) {
            String fullName = string(update, "fullName").trim();
            String email = string(update, "email");
            if (fullName.isEmpty()) return message(400, "Please enter your name");
            if (!email.isEmpty() && !email.contains("@")) return message(400, "Please enter a valid email address");
            user.addProperty("fullName", fullName);
            user.addProperty("email", email);
            if (update.has("profileFields")) {
                for (JsonElement field : update.getAsJsonArray("profileFields")) {
                    answers.addProperty(string(field.getAsJsonObject(), "key"), string(field.getAsJsonObject(), "value"));
                }
            }
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("fullName", user.has("fullName") ? string(user, "fullName")
                : (string(user, "firstName") + " " + string(user, "lastName")).trim());
        profile.addProperty("email", string(user, "email"));
        profile.addProperty("cellphoneNumber", string(user, "msisdn"));
        profile.addProperty("countryCode", string(user, "msisdn").substring(0, 2));
        profile.addProperty("phoneNumberConfirmed", true);
        boolean registeredForPush = false;
        for (JsonElement device : state.getAsJsonArray("devices")) {
            registeredForPush |= string(user, "id").equals(string(device.getAsJsonObject(), "userId"));
        }
        profile.addProperty("registeredForPush", registeredForPush);
        JsonArray fields = new JsonArray();
        for (JsonElement definition : state.getAsJsonArray("profileFields")) {
            JsonObject field = definition.getAsJsonObject().deepCopy();
            field.addProperty("value", string(answers, string(field, "key")));
            fields.add(field);
        }
        profile.add("profileFields", fields);
        profile.addProperty("loginProvider", string(user, "loginProvider"));
        return Backend.Response.json(200, profile);
    }

    /** The number in international form: digits only, a leading 0 read as South Africa's 27. */
    private static String msisdn(String number) {
        String digits = number.replaceAll("\\D", "");
        return digits.startsWith("0") ? "27" + digits.substring(1) : digits;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static Backend.Response message(int status, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return Backend.Response.json(status, body);
    }
}
