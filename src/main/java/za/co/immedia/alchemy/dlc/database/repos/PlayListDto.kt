/*
 * Room data-access interface for the publish_playlist_data table: whole-row reads, an insert that
 * replaces the row on conflict, single-column updates by id, and delete by entity.
 */
package za.co.immedia.alchemy.dlc.database.repos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

@Dao
interface PlayListDto {

    @Query("SELECT * FROM publish_playlist_data")
    suspend fun findAll(): List<PlayListEntity>?

    @Query("SELECT * FROM publish_playlist_data WHERE id = :id")
    suspend fun findById(id: Int): PlayListEntity?

    /**
     * Returns the row id, which a new entity (id 0) is given.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(content: PlayListEntity): Long

    /**
     * Replaces the items of the playlist with the given id.
     */
    @Query("UPDATE publish_playlist_data SET mixContentModelList = :contentList WHERE id = :id")
    fun emptyPlaylist(id: Int, contentList: List<@JvmSuppressWildcards MixContentModel>)

    /**
     * Only the title column changes, and an id with no row updates nothing.
     */
    @Query("UPDATE publish_playlist_data SET title = :name WHERE id = :id")
    suspend fun updatePlaylistName(id: Int, name: String)

    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun delete(content: PlayListEntity)

}
