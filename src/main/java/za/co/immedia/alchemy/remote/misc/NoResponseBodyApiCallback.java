package za.co.immedia.alchemy.remote.misc;

import za.co.immedia.alchemy.remote.exception.ApiException;

/**
 * Result of a backend call whose answer has no body.
 */
public interface NoResponseBodyApiCallback {

    void onSuccess();

    void onFailure(ApiException e);
}
