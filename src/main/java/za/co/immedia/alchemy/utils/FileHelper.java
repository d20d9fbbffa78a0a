package za.co.immedia.alchemy.utils;

import android.content.Context;

/**
 * FileHelper, handed to screens by AlchemyModule.
 */
public class FileHelper {

    private final Context mContext;

    public FileHelper(Context context) {
        mContext = context;
    }
}
