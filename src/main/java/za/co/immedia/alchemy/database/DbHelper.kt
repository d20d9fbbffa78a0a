/*
 * Builds the Room database when the first instance is made and hands out its two data access
 * objects. The instance is cached in the companion and rebuilt only when the application context
 * is a different object from the one it was made with.
 */
package za.co.immedia.alchemy.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.dlc.database.repos.OfflineContentDto
import za.co.immedia.alchemy.dlc.database.repos.PlayListDto

/**
 * The app's local Room database (playlists and downloads), one per application. A new database
 * starts with the default playlist, id 1, which cannot be deleted.
 */
class DbHelper private constructor(private val context: Context) {

    /**
     * The file name fixes which database on disk is opened; each DbHelper builds its own Room
     * database object over that file.
     */
    private val database = Room.databaseBuilder(context, AlchemyDatabase::class.java, "alchemy.db")
        .addCallback(object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Runs only when the database file is first created, not on each open, so the
                // default playlist row is inserted once; its list column holds an empty JSON
                // array, which Converters reads as an empty list.
                db.execSQL(
                    "INSERT INTO publish_playlist_data (id, title, mixContentModelList) VALUES (?, ?, ?)",
                    arrayOf<Any>(1, "My Playlist", "[]")
                )
            }
        })
        .build()

    fun playListRepo(): PlayListDto = database.playListDto()

    fun offlinePodcastRepo(): OfflineContentDto = database.offlineContentDto()

    companion object {
        // Shared by every caller of getInstance in the process.
        private var instance: DbHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DbHelper {
            val context = App.getAppContext()
            // Synchronized so that two threads cannot both build a DbHelper; reuse depends on
            // identity (===) with the current app context, not equality.
            return instance?.takeIf { it.context === context } ?: DbHelper(context).also { instance = it }
        }
    }
}
