package za.co.immedia.alchemy.factory;

import com.google.gson.Gson;

/**
 * The app's shared Gson instance for backend models.
 */
public final class GsonFactory {

    private static final Gson INSTANCE = new Gson();

    private GsonFactory() {
    }

    public static Gson getInstance() {
        return INSTANCE;
    }
}
