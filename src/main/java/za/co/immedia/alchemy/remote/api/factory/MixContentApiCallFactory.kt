/*
 * Each function builds one ApiRequest for the tenant and enqueues it, so the callback gets either
 * the parsed result or an ApiException. Query maps drop null values: with tenant t1, feedId null,
 * query rock and page 2, getMixFeedMenu requests /ondemand/t1/menu?query=rock&page=2.
 */
package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.pojo.OnDemandVideoDetailResponse
import za.co.immedia.alchemy.remote.api.ApiRequest
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse

/**
 * Callback calls of the on-demand and reaction API. Callbacks are answered on a background
 * thread; a failure carries the HTTP status and the server's message.
 */
object MixContentApiCallFactory {

    fun getMixFeedMenu(tenantId: String, feedId: String?, query: String, page: Int, cb: ApiCallback<MixFeedMenuModel>) =
        ApiRequest("GET", "/ondemand/$tenantId/menu", mapOf("feedId" to feedId, "query" to query, "page" to page))
            .enqueue(MixFeedMenuModel::class.java, cb)

    /**
     * Uses the same path as getMixFeedMenu plus filter, so with a null filter the two send the
     * same request.
     */
    fun getMixFeedMenuByFilterCategory(tenantId: String, feedId: String?, filter: String?, query: String, page: Int, cb: ApiCallback<MixFeedMenuModel>) =
        ApiRequest("GET", "/ondemand/$tenantId/menu", mapOf("feedId" to feedId, "filter" to filter, "query" to query, "page" to page))
            .enqueue(MixFeedMenuModel::class.java, cb)

    fun getMixFeedCatMenu(tenantId: String, feedId: String?, page: Int, query: String, cb: ApiCallback<MixFeedMenuModel>) =
        ApiRequest("GET", "/ondemand/$tenantId/menu/categories", mapOf("feedId" to feedId, "query" to query, "page" to page))
            .enqueue(MixFeedMenuModel::class.java, cb)

    /**
     * allowPremium is a non-null Boolean, so it is always sent as true or false. A null page is
     * left out.
     */
    fun getByCategoryId(tenantId: String, feedId: String?, tag: String?, query: String?, page: Int?, allowPremium: Boolean, cb: ApiCallback<OnDemandVideoDetailResponse>) =
        ApiRequest("GET", "/ondemand/$tenantId/videos", mapOf("feedId" to feedId, "tag" to tag, "query" to query, "page" to page, "allowPremium" to allowPremium))
            .enqueue(OnDemandVideoDetailResponse::class.java, cb)

    fun react(tenantId: String, itemId: String, reaction: MixContentReaction, cb: ApiCallback<MixReactionResponse>) =
        ApiRequest("POST", "/mix/$tenantId/items/$itemId/reactions", body = reaction).enqueue(MixReactionResponse::class.java, cb)

    /**
     * A DELETE without a body; an answer with no body reaches onSuccess as null.
     */
    fun deleteReaction(tenantId: String, itemId: String, cb: ApiCallback<MixContentReaction>) =
        ApiRequest("DELETE", "/mix/$tenantId/items/$itemId/reactions").enqueue(MixContentReaction::class.java, cb)
}
