/*
 * Room calls these two converters to turn a list of mix content models into a JSON text column and
 * back, with Gson doing both directions.
 */
package za.co.immedia.alchemy.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/**
 * Stores a playlist's items as JSON.
 */
class Converters {

    /**
     * A null list is written as an empty JSON array, so this column is never stored as null.
     */
    @TypeConverter
    fun fromList(list: List<@JvmSuppressWildcards MixContentModel>?): String = Gson().toJson(list ?: emptyList<MixContentModel>())

    /**
     * A null column reads back as an empty list.
     */
    @TypeConverter
    fun toList(json: String?): List<@JvmSuppressWildcards MixContentModel> =
        Gson().fromJson(json ?: "[]", object : TypeToken<ArrayList<MixContentModel>>() {}.type)
}
