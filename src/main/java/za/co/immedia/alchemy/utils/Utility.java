package za.co.immedia.alchemy.utils;

import android.os.Build;

/**
 * Small app-wide helpers.
 */
public class Utility {

    /**
     * The User-Agent sent with every backend request: app version, Android release and device.
     */
    public static String getUserAgent() {
        return "TheVoiceOfTheCape/4.00.018 (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }
}
