package za.co.immedia.alchemy.mix.utils

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.dlc.database.PlayListDbCache
import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.remote.api.ApiRequest
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.model.mix.Content
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.rewind.model.Stream
import za.co.immedia.alchemy.ui.base.BaseActivity
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog
import za.co.immedia.alchemy.ui.login.LoginActivity
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.settings.SettingsHelper
import za.co.immedia.helperkit.model.AdvertModel

/**
 * Helpers shared by the mixed-content screens: premium and sign-in checks, the item options sheet
 * and the queue entries of an item or an advert.
 */
object MixContentUtil {

    @JvmStatic
    fun isPremiumContent(item: MixContentModel): Boolean = item.premium

    @JvmStatic
    fun isNotLoggedIn(context: Context): Boolean = SettingsHelper(context, Gson()).applicationUser == null

    /**
     * Explains why signing in is needed and offers the sign-in screen.
     */
    @JvmStatic
    fun showLoginDialog(@StringRes message: Int, activity: BaseActivity) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.sign_in) { _, _ -> activity.startActivity(Intent(activity, LoginActivity::class.java)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The item's options: add it to a playlist that lacks it, or remove it from every playlist
     * (announced with NOTIFY_ITEM_REMOVED_FROM_PLAYLIST). onChanged runs on the main thread after
     * the playlists were saved.
     */
    @JvmStatic
    fun createOptionsSheet(
        mixTab: MixedTabSettings, item: MixContentModel, adapter: MixFeedAdapter, list: List<MixContentModel>,
        holder: MixViewHolder, activity: BaseActivity, onChanged: Runnable
    ) {
        val playlists = PlayListDbCache.getInstance().getAll()
        val builder = ActionsBottomSheetDialog.newBuilder(activity)
        for (playlist in playlists) {
            builder.add("Add to ${playlist.title}", R.drawable.ic_edit_24dp, !playlist.mixContentModelList.contains(item)) {
                playlist.mixContentModelList = playlist.mixContentModelList + item
                runBlocking { DbHelper.getInstance().playListRepo().save(playlist) }
                onChanged.run()
            }
        }
        builder.add("Remove from playlists", R.drawable.ic_delete_playlist_24dp, playlists.any { it.mixContentModelList.contains(item) }) {
            for (playlist in playlists.filter { it.mixContentModelList.contains(item) }) {
                playlist.mixContentModelList = playlist.mixContentModelList - item
                runBlocking { DbHelper.getInstance().playListRepo().save(playlist) }
            }
            activity.sendBroadcast(
                Intent("za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_REMOVED_FROM_PLAYLIST")
                    .setPackage(activity.packageName)
                    .putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", getContent(item)?.id)
            )
            onChanged.run()
        }
        builder.show()
    }

    @JvmStatic
    fun getAdvertStream(advert: AdvertModel): Stream = Stream().apply {
        url = advert.url
        type = "Advert"
    }

    /**
     * The item's first content, or null when it has none.
     */
    @JvmStatic
    fun getContent(item: MixContentModel): Content? = item.meta?.content?.firstOrNull()

    /**
     * Posts a telemetry event (what was done, to what, from which screen) to the backend in the
     * background; a failure is only logged.
     */
    @JvmStatic
    fun postTelemetry(action: TelemetryOriginAction, name: String, origin: TelemetryOrigin, context: Context, rewind: Boolean) =
        ApiRequest("POST", "/mix/${TenantConfig.getId()}/telemetry", body = mapOf("action" to action, "name" to name, "origin" to origin, "rewind" to rewind))
            .enqueue(Any::class.java, object : ApiCallback<Any?> {
                override fun onSuccess(t: Any?) {}

                override fun onFailure(e: ApiException) = FileLog.e(e)
            })
}
