/*
 * Suspending versions of the mix and advert calls, held in one shared instance. Each public
 * function builds an ApiRequest and passes it to call together with the expected result type. call
 * runs the blocking execute on the IO dispatcher and maps errors, so callers may suspend from the
 * main thread.
 */
package za.co.immedia.alchemy.remote.api.factory

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.remote.api.ApiRequest
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.remote.model.mix.Category
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse
import za.co.immedia.helperkit.model.AdvertModel

/**
 * Coroutine calls of the mixed-content API. Each runs on the IO dispatcher and throws
 * ApiException on an HTTP error, ForbiddenException on 403.
 */
class MixContentApiFactory private constructor() {

    companion object {
        private val instance = MixContentApiFactory()

        @JvmStatic
        fun getInstance() = instance
    }

    suspend fun getByFeedId(tenantId: String, feedId: String, page: Int, allowPremium: Boolean): List<MixContentModel> =
        call(ApiRequest("GET", "/mix/$tenantId/feeds/$feedId/items", mapOf("page" to page, "allowPremium" to allowPremium)), items)

    /**
     * Uses the same path as getByFeedId, narrowed by tag and query. When both are null it sends
     * the same request as getByFeedId.
     */
    suspend fun getByCategoryId(tenantId: String, feedId: String, tag: String?, query: String?, page: Int, allowPremium: Boolean): List<MixContentModel> =
        call(ApiRequest("GET", "/mix/$tenantId/feeds/$feedId/items", mapOf("tag" to tag, "query" to query, "page" to page, "allowPremium" to allowPremium)), items)

    /**
     * Queries across feeds by category at the tenant's items path; a null categoryId drops that
     * filter.
     */
    suspend fun getByCategoryIds(tenantId: String, categoryId: String?, query: String?, tag: String?, page: Int, allowPremium: Boolean): List<MixContentModel> =
        call(ApiRequest("GET", "/mix/$tenantId/items", mapOf("categoryId" to categoryId, "query" to query, "tag" to tag, "page" to page, "allowPremium" to allowPremium)), items)

    suspend fun getCategories(tenantId: String, feedId: String): List<Category> =
        call(ApiRequest("GET", "/mix/$tenantId/categories", mapOf("feedId" to feedId)), object : TypeToken<List<Category>>() {}.type)

    suspend fun getCategoryById(tenantId: String, categoryId: String): Category =
        call(ApiRequest("GET", "/mix/$tenantId/categories/$categoryId"), Category::class.java)

    suspend fun react(tenantId: String, itemId: String, reaction: MixContentReaction): MixReactionResponse =
        call(ApiRequest("POST", "/mix/$tenantId/items/$itemId/reactions", body = reaction), MixReactionResponse::class.java)

    suspend fun deleteReaction(tenantId: String, itemId: String): MixContentReaction =
        call(ApiRequest("DELETE", "/mix/$tenantId/items/$itemId/reactions"), MixContentReaction::class.java)

    suspend fun getAdverts(tenantId: String, type: String): List<AdvertModel> =
        call(ApiRequest("GET", "/adverts/$tenantId", mapOf("type" to type)), object : TypeToken<List<AdvertModel>>() {}.type)

    /**
     * Gson needs the full generic type to build a List of MixContentModel, because a Class would
     * lose the element type.
     */
    private val items: Type = object : TypeToken<List<MixContentModel>>() {}.type

    private suspend fun <T> call(request: ApiRequest, type: Type): T = withContext(Dispatchers.IO) {
        try {
            // The !! makes an answer without a body throw a NullPointerException, so every result
            // is non-null.
            request.execute<T>(type)!!
        } catch (e: ApiException) {
            // Status 403 becomes a ForbiddenException with the same message. Other statuses, and
            // the null code of a transport failure, pass through unchanged.
            throw if (e.code == HttpURLConnection.HTTP_FORBIDDEN) ForbiddenException(e.message) else e
        }
    }
}
