/*
 * Exposes the playlist repository as one process-wide instance. add and remove start their
 * database work on the IO dispatcher and return at once. getAll and getPlaylistById block the
 * calling thread with runBlocking until the internal suspend queries finish. Nothing is cached in
 * memory, so each read goes to the database.
 */
package za.co.immedia.alchemy.dlc.database

import android.util.Log
import androidx.annotation.WorkerThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

class PlayListDbCache {

    @JvmOverloads
    fun add(content: PlayListEntity, insertToDb: Boolean = true) {
        if (insertToDb) {
            // The save finishes after add returns, so an immediate getAll may not include this
            // entity yet. A new entity takes the id the database gave it.
            CoroutineScope(Dispatchers.IO).launch {
                content.playListId = DbHelper.getInstance().playListRepo().save(content).toInt()
            }
        }
    }

    @JvmOverloads
    fun remove(content: PlayListEntity, removeFromDb: Boolean = true) {
        // Passes an empty callback, so callers that need no notice when the delete finishes can
        // leave out the lambda.
        remove(content, removeFromDb) {}
    }

    @JvmOverloads
    fun remove(
        content: PlayListEntity,
        removeFromDb: Boolean = true,
        callback: () -> Unit
    ) {
        if (removeFromDb) {
            CoroutineScope(Dispatchers.IO).launch {
                DbHelper.getInstance().playListRepo().delete(content)
                // Runs on the IO thread only after delete has returned, and is never called when
                // removeFromDb is false.
                callback()
            }
        }
    }


    fun getAll(): ArrayList<PlayListEntity> =
        runBlocking { findAll() } as ArrayList<PlayListEntity>

    fun getPlaylistById(id: Int): List<MixContentModel> = runBlocking { playlistById(id) }


    companion object {
        @Volatile
        private var INSTANCE: PlayListDbCache? = null

        @JvmStatic
        fun getInstance(): PlayListDbCache = INSTANCE ?: synchronized(PlayListDbCache::class.java) {
            INSTANCE ?: PlayListDbCache().also { INSTANCE = it }
        }
    }


    @WorkerThread
    internal suspend fun findAll() = DbHelper.getInstance().playListRepo().findAll()

    @WorkerThread
    internal suspend fun playlistById(id: Int): List<MixContentModel> {
        val response = DbHelper.getInstance().playListRepo().findById(id)
        if (response == null) {
            Log.e("PlaylistDbCache", "No playlist found for id: $id")
        }
        // A missing id gives an empty list after logging, not null.
        return response?.mixContentModelList ?: emptyList()
    }
}
