package za.co.immedia.alchemy.utils;

import android.content.Context;

/**
 * MediaHelper, handed to screens by AlchemyModule.
 */
public class MediaHelper {

    private final Context mContext;

    public MediaHelper(Context context) {
        mContext = context;
    }
}
