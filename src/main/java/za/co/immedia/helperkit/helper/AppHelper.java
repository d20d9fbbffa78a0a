package za.co.immedia.helperkit.helper;

import android.content.Context;

import com.google.gson.Gson;

import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.model.SmartBillboardModel;
import za.co.immedia.helperkit.utils.Settings;

/**
 * App-wide state shared with the billboards: the shown billboard, the device id and the user.
 */
public class AppHelper {

    private static final String PREFERENCES_APPLICATION_USER = "preferences.application.user";

    private static AppHelper instance;

    private final Gson gson = new Gson();

    public SmartBillboardModel billboard;

    public String deviceId;

    public String telemetryBillboardId;

    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * The user that SettingsHelper stored, or null.
     */
    public ApplicationUser getApplicationUser(Context context) {
        return gson.fromJson(new Settings(context).getString(PREFERENCES_APPLICATION_USER), ApplicationUser.class);
    }
}
