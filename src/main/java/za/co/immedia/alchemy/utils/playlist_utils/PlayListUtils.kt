/*
 * Stores the playlist as JSON strings in Settings under two keys and reads it back with Gson.
 */
package za.co.immedia.alchemy.utils.playlist_utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.helperkit.utils.Settings

/**
 * The saved play queue of the playlist screen, in list order, and its shuffled copy.
 */
private const val PLAYLIST_SORTED = "PLAYLIST_SORTED"
private const val PLAYLIST_SHUFFLED = "PLAYLIST_SHUFFLED"

/**
 * Null when nothing was saved.
 */
fun getPlayListSorted(context: Context): List<MixContentModel>? = read(context, PLAYLIST_SORTED)

fun createSortedPlayList(context: Context, list: List<MixContentModel>) {
    Settings(context).setString(PLAYLIST_SORTED, Gson().toJson(list))
}

fun createShuffleAudioList(context: Context) {
    // Shuffles the saved list, not a caller's list, so createSortedPlayList must run first. With
    // nothing saved this does nothing, and the sorted copy is left as it was.
    val sorted = getPlayListSorted(context) ?: return
    Settings(context).setString(PLAYLIST_SHUFFLED, Gson().toJson(sorted.shuffled()))
}

private fun read(context: Context, key: String): List<MixContentModel>? {
    val json = Settings(context).getString(key) ?: return null
    // The TypeToken keeps the element type, which a plain List class would lose to erasure.
    return Gson().fromJson(json, object : TypeToken<ArrayList<MixContentModel>>() {}.type)
}
