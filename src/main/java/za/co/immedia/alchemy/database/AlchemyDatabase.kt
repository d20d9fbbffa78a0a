/*
 * Declares the Room database over the playlist and offline-content tables, with list columns
 * stored through Converters; Room supplies the implementation, and the two accessors return its
 * data access objects.
 */
package za.co.immedia.alchemy.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.dlc.database.repos.OfflineContentDto
import za.co.immedia.alchemy.dlc.database.repos.PlayListDto

/**
 * Schema export is off; a change to either entity needs a higher version and a migration, or Room
 * refuses to open the database.
 */
@Database(entities = [PlayListEntity::class, OfflineContent::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AlchemyDatabase : RoomDatabase() {
    abstract fun playListDto(): PlayListDto
    abstract fun offlineContentDto(): OfflineContentDto
}
