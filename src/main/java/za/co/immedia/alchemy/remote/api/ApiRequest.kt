/*
 * Wraps one OkHttp request. The constructor builds the URL, the JSON body and the bearer header
 * once. After that, execute runs the request on the calling thread, or enqueue runs it on OkHttp's
 * threads. Both paths go through parse, which closes the response and either throws for a non-2xx
 * status or reads the body into the requested type with Gson. A transport failure becomes an
 * ApiException with a null code.
 */
package za.co.immedia.alchemy.remote.api

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.alchemy.utils.url.UrlHelper

/**
 * One JSON call to the backend's API (UrlHelper's base URL), with the signed-in user's bearer
 * token. An HTTP failure becomes an ApiException carrying the status and the server's message.
 */
internal class ApiRequest(method: String, path: String, query: Map<String, Any?> = emptyMap(), body: Any? = null) {

    private val request: Request

    init {
        val context = App.getAppContext()
        val url = HttpUrl.get(UrlHelper.getInstance().getFabrikAppApiBaseUrl(context) + path).newBuilder()
        // Null values are dropped and others are sent as toString, so {feedId=null, page=0} yields
        // only page=0.
        query.forEach { (name, value) -> if (value != null) url.addQueryParameter(name, value.toString()) }
        val builder = Request.Builder().url(url.build())
            .method(method, body?.let { RequestBody.create(JSON, GsonFactory.getInstance().toJson(it)) })
        // The stored user is read when the request is built, so a token saved afterwards does not
        // reach a request that already exists.
        SettingsHelper(context, GsonFactory.getInstance()).applicationUser?.accessToken?.let {
            builder.header("Authorization", "Bearer $it")
        }
        request = builder.build()
    }

    /** Runs the call on this thread; null when the answer has no body. */
    fun <T> execute(type: Type): T? {
        try {
            return parse(client.newCall(request).execute(), type)
        } catch (e: IOException) {
            throw ApiException(null, e.message)
        }
    }

    /** Runs the call on OkHttp's threads and answers the callback there. */
    fun <T> enqueue(type: Type, callback: ApiCallback<T>) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onFailure(ApiException(null, e.message))

            override fun onResponse(call: Call, response: Response) {
                val result: T? = try {
                    parse(response, type)
                } catch (e: ApiException) {
                    return callback.onFailure(e)
                }
                callback.onSuccess(result)
            }
        })
    }

    /**
     * For example, a 404 with body {"message":"Not found"} throws ApiException(404, "Not found").
     * A 500 whose body is not that JSON falls back to the HTTP reason phrase, because runCatching
     * swallows the parse error.
     */
    private fun <T> parse(response: Response, type: Type): T? = response.use {
        val text = it.body()?.string().orEmpty()
        if (!it.isSuccessful) {
            val message = runCatching { GsonFactory.getInstance().fromJson(text, ErrorBody::class.java)?.message }.getOrNull()
            throw ApiException(it.code(), message ?: it.message())
        }
        if (text.isEmpty()) null else GsonFactory.getInstance().fromJson<T>(text, type)
    }

    private class ErrorBody(val message: String?)

    companion object {
        private val JSON = MediaType.get("application/json; charset=utf-8")
        /**
         * One client serves every request and shares its connection pool. It has no authenticator,
         * so a 401 reaches callers as an ApiException with code 401.
         */
        private val client = OkHttpClient()
    }
}
