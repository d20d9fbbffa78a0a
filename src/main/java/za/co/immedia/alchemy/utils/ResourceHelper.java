package za.co.immedia.alchemy.utils;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Reads the app's resources for classes that hold no Context.
 */
public class ResourceHelper {

    private final Context mContext;

    public ResourceHelper(Context context) {
        mContext = context;
    }

    public String getString(@StringRes int id) {
        return mContext.getString(id);
    }
}
