package za.co.immedia.alchemy.ui.login.listeners;

/**
 * Result of one backend call made by the sign-in, OTP and profile interactors.
 */
public interface OnRequestFinishedListener<T> {

    void onSuccess(T result);

    void onError(Throwable e);
}
