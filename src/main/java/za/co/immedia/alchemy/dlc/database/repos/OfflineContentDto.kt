/*
 * Reads and writes offline_content rows by id; both calls suspend, and save() replaces any row
 * with the same id instead of failing.
 */
package za.co.immedia.alchemy.dlc.database.repos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent

@Dao
interface OfflineContentDto {

    @Query("SELECT * FROM offline_content WHERE id = :id")
    suspend fun findById(id: String): OfflineContent?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(content: OfflineContent)
}
