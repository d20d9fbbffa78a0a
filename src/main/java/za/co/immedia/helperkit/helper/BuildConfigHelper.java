package za.co.immedia.helperkit.helper;

import android.content.Context;

/**
 * Reads a field of the app's BuildConfig by reflection.
 */
public class BuildConfigHelper {

    /**
     * Null when there is no context or no such field.
     */
    public static Object getBuildConfigValue(Context context, String fieldName) {
        if (context == null) {
            return null;
        }
        try {
            return Class.forName(context.getPackageName() + ".BuildConfig").getField(fieldName).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
