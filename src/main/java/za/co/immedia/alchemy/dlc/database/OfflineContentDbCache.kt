package za.co.immedia.alchemy.dlc.database

import kotlinx.coroutines.runBlocking
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent

/**
 * Looks up downloaded items by mix item id.
 */
class OfflineContentDbCache {

    /**
     * Opens the downloads table ahead of the first lookup.
     */
    fun init() {
        DbHelper.getInstance().offlinePodcastRepo()
    }

    /**
     * Null when the item is not downloaded.
     */
    fun getSingle(id: String): OfflineContent? = runBlocking { DbHelper.getInstance().offlinePodcastRepo().findById(id) }

    companion object {
        private val INSTANCE = OfflineContentDbCache()

        @JvmStatic
        fun getInstance(): OfflineContentDbCache = INSTANCE
    }
}
