package za.co.immedia.alchemy.dlc.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/**
 * A user's playlist: its title and items. Playlist 1 is the default one, made with the database.
 */
@Entity(tableName = "publish_playlist_data")
class PlayListEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var playListId: Int = 0,
    var title: String = "",
    var mixContentModelList: List<@JvmSuppressWildcards MixContentModel> = emptyList()
)
