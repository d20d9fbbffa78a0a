package za.co.immedia.alchemy.dlc.database.repos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/**
 * Saving an entity whose primary key already exists replaces that row.
 */
@Dao
interface PlayListDto {

    @Query("SELECT * FROM publish_playlist_data")
    suspend fun findAll(): List<PlayListEntity>?

    @Query("SELECT * FROM publish_playlist_data WHERE id = :id")
    suspend fun findById(id: Int): PlayListEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(content: PlayListEntity)

    /**
     * Deletes every row of publish_playlist_data, not only the one matching id.
     */
    @Query("DELETE FROM publish_playlist_data")
    fun emptyPlaylist(id: Int, contentList: ArrayList<MixContentModel>)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun delete(content: PlayListEntity)

}
