package za.co.immedia.alchemy.exceptions.handler;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * Hands every gateway failure to its subscriber as the RetrofitError itself, so callers can read
 * the kind, status and body.
 */
public class RetrofitErrorHandler implements ErrorHandler {

    private static RetrofitErrorHandler instance;

    public static RetrofitErrorHandler getInstance() {
        if (instance == null) {
            instance = new RetrofitErrorHandler();
        }
        return instance;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        return cause;
    }
}
