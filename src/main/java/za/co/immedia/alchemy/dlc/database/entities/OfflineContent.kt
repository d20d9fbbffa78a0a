package za.co.immedia.alchemy.dlc.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded mix item, keyed by the item id, with the path of its decrypted file.
 */
@Entity(tableName = "offline_content")
class OfflineContent(
    @PrimaryKey
    var id: String = "",
    var decryptedPath: String = ""
)
