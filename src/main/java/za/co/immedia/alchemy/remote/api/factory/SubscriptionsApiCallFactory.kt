/*
 * Both calls enqueue an ApiRequest and answer the callback on OkHttp's thread. JvmStatic lets Java
 * call them without going through INSTANCE.
 */
package za.co.immedia.alchemy.remote.api.factory

import com.google.gson.reflect.TypeToken
import za.co.immedia.alchemy.remote.api.ApiRequest
import za.co.immedia.alchemy.remote.dto.SubscriptionReceiptDto
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.misc.NoResponseBodyApiCallback
import za.co.immedia.alchemy.remote.model.SubscriptionMetadata

/**
 * Callback calls of the subscription API: the tenant's subscription products and the purchase
 * receipts.
 */
object SubscriptionsApiCallFactory {

    @JvmStatic
    fun getSubscriptionsMetadata(tenantId: String, cb: ApiCallback<@JvmSuppressWildcards List<SubscriptionMetadata>>) =
        ApiRequest("GET", "/subscriptions/$tenantId/metadata").enqueue(object : TypeToken<List<SubscriptionMetadata>>() {}.type, cb)

    @JvmStatic
    fun sendReceipt(tenantId: String, receipt: SubscriptionReceiptDto, cb: NoResponseBodyApiCallback) =
        ApiRequest("POST", "/subscriptions/$tenantId/receipts", body = receipt).enqueue(Any::class.java, object : ApiCallback<Any?> {
            override fun onSuccess(t: Any?) = cb.onSuccess()

            override fun onFailure(e: ApiException) = cb.onFailure(e)
        })
}
