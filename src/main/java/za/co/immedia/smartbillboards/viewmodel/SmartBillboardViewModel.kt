package za.co.immedia.smartbillboards.viewmodel

import android.content.Context
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.smartbillboards.models.TelemetryModel

/**
 * Talks to the billboard API at baseUrl for one tenant; an access token, when given, is sent as
 * the bearer.
 */
class SmartBillboardViewModel(context: Context, private val baseUrl: String, private val tenantId: String, private val accessToken: String?) {

    /** Posts the interaction in the background; a chat billboard's telemetry is marked as such. */
    fun postTelemetry(model: TelemetryModel, isChatBillboard: Boolean) {
        val request = Request.Builder()
            .url("$baseUrl/billboards/$tenantId/telemetry?chat=$isChatBillboard")
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), AppHelper.getInstance().toJson(model)))
        accessToken?.let { request.header("Authorization", "Bearer $it") }
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }

    companion object {
        private val client = OkHttpClient()
    }
}
