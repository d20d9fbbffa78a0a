package za.co.immedia.helperkit.utils;

import android.content.Context;

/**
 * Flags kept in the app's default SharedPreferences (the store Settings uses).
 */
public class SharedPreferenceManager {

    private final Settings settings;

    public SharedPreferenceManager(Context context) {
        settings = new Settings(context);
    }

    public boolean getBoolean(String key) {
        return settings.getBoolean(key);
    }
}
