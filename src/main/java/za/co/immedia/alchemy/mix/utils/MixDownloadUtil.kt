package za.co.immedia.alchemy.mix.utils

import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/**
 * Download state of mix items, keyed by item id like OfflineContentDbCache.
 */
object MixDownloadUtil {

    @JvmStatic
    fun isDownloaded(item: MixContentModel): Boolean = OfflineContentDbCache.getInstance().getSingle(item.id) != null
}
