package za.co.immedia.alchemy.remote.misc;

import za.co.immedia.alchemy.remote.exception.ApiException;

/**
 * Result of an asynchronous backend call. Kept in Java without nullability annotations: Kotlin
 * callers override onSuccess with both nullable and non-null parameters.
 */
public interface ApiCallback<T> {

    void onSuccess(T t);

    void onFailure(ApiException e);
}
