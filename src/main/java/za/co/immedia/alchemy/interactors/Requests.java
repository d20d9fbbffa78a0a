package za.co.immedia.alchemy.interactors;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;

import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;

/**
 * Runs a gateway call off the main thread and reports its result on the main thread. A failure
 * the backend explains carries the backend's message.
 */
final class Requests {

    private static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private Requests() {
    }

    static <T> Subscription call(Observable<T> request, OnRequestFinishedListener<T> listener) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
                .subscribe(listener::onSuccess, e -> listener.onError(withBackendMessage(e)));
    }

    private static Throwable withBackendMessage(Throwable e) {
        if (e instanceof RetrofitError && ((RetrofitError) e).getResponse() != null) {
            try {
                JsonObject body = (JsonObject) ((RetrofitError) e).getBodyAs(JsonObject.class);
                if (body != null && body.has("message")) {
                    return new Exception(body.get("message").getAsString(), e);
                }
            } catch (RuntimeException ignored) {
                // Not a JSON body: the error stays as it is.
            }
        }
        return e;
    }
}
