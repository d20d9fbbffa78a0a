/*
 * Backs a list view of playlists from a mutable list of PlayListEntity, inflating a row per
 * position that shows the title and an item count. Each row's options button opens an actions
 * bottom sheet offering rename, delete and clear. Rename and clear write to the playlist
 * repository on an IO coroutine and patch the in-memory entity, while delete removes the entry
 * from the list and from PlayListDbCache. The listener hears about deletes and clears so the host
 * can react, and the list passed in is held and mutated directly.
 */
package za.co.immedia.alchemy.ui.playback.adapters

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.PlaylistListItemBinding
import za.co.immedia.alchemy.dlc.database.PlayListDbCache
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog

class ChoosePlaylistAdapter(
    private val context: Context,
    private var playlists: ArrayList<PlayListEntity>,
    private val listener: OnPlaylistDeleteListener
) : BaseAdapter() {

    /**
     * Created once from the constructor context and reused for every row inflation.
     */
    var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return playlists.size
    }

    override fun getItem(position: Int): PlayListEntity {
        return playlists[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids never tell rows apart.
        return 0

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new binding is inflated on every call and convertView is ignored, so rows are not
        // recycled.
        val binding = PlaylistListItemBinding.inflate(inflater, parent, false)
        binding.playlistName.text = playlists[position].title
        // The count comes from the size of mixContentModelList, so a playlist holding three
        // entries shows "3 items".
        binding.playlistCount.text = "${playlists[position].mixContentModelList.size} items"

        binding.optionsButton.setOnClickListener {

            val builder =
                ActionsBottomSheetDialog.newBuilder(context as AppCompatActivity)
            builder.add("Rename",R.drawable.ic_edit_24dp,true) {
                InputBottomSheetDialog
                    .Builder(context)
                    .setView()
                    .setTitle("Rename Playlist ")
                    .setHint("Playlist Name")
                    .setPrefix(binding.playlistName.text.toString())
                    .setPositiveButton("Save") {
                        CoroutineScope(Dispatchers.IO).launch {

                            // Empty input skips both the database write and the list update, but
                            // the dialog is still dismissed.
                            if (it.input.isNotEmpty()) {
                                DbHelper.getInstance().playListRepo()
                                    .updatePlaylistName(
                                        playlists[position].playListId, it.input
                                    )
                                // The list mutation and notify are moved back to the main thread,
                                // after the database write has finished.
                                withContext(Dispatchers.Main) {
                                    playlists[position].title = it.input
                                    updateItem(playlists[position])
                                }



                            }
                            it.dialog.dismiss()
                        }
                    }.setNegativeButton("Cancel") {
                        it.dialog.dismiss()
                    }.show()

            }
            // The third argument is false only for the playlist whose id is 1.
            builder.add("Delete",R.drawable.ic_delete_playlist_24dp,playlists[position].playListId !=1) {
                // removeAt returns the removed entity, which is what gets passed to the cache.
                PlayListDbCache.getInstance().remove(playlists.removeAt(position))
                notifyDataSetChanged()
                // The listener receives the position the entry occupied before removal.
                listener.onPlaylistDelete(position)

            }
            builder.add("Clear all items", R.drawable.ic_remove_all_files_from_playlist_24dp,
                    playlists[position].mixContentModelList.isNotEmpty()) {
                    AlertDialog.Builder(
                        context
                    )
                        .setTitle("Clear Playlist")
                        .setMessage("Are you sure you want to clear all items from ${playlists[position].title}?")
                        .setPositiveButton("Yes") { dialog, which ->

                            CoroutineScope(Dispatchers.IO).launch {
                                // This write is launched without waiting, so the lines below clear
                                // the in-memory list whether or not it succeeds.
                                DbHelper.getInstance().playListRepo().emptyPlaylist(
                                    playlists[position].playListId,
                                    arrayListOf()
                                )
                            }

                            // The entity is emptied locally so the row's count reads "0 items" at
                            // once.
                            playlists[position].mixContentModelList = emptyList()
                            updateItem(playlists[position])
                            listener.onPlaylistCleared(playlists[position].playListId)

                        }
                        .setNegativeButton("No") { dialog, which ->
                            dialog.dismiss()
                        }
                        .show()
                }


            builder.show()
        }

        return binding.root
    }

    /**
     * Appends to the end and refreshes the whole list.
     */
    fun addItem(item: PlayListEntity) {
        playlists.add(item)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, so changes made by the caller show up in the adapter.
     */
    fun getItems(): ArrayList<PlayListEntity> {
        return playlists
    }

    /**
     * Linear search by playListId that replaces only the first match and notifies once; with no
     * match nothing changes and no refresh happens.
     */
    fun updateItem(item: PlayListEntity) {
        for (i in 0 until playlists.size) {
            if (playlists[i].playListId == item.playListId) {
                playlists[i] = item
                notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * Contents are copied into the existing list object. Passing the adapter's own list (from
     * getItems) leaves it empty, because clear runs first.
     */
    fun updateData(newPlaylists: ArrayList<PlayListEntity>) {
        playlists.clear()
        playlists.addAll(newPlaylists)
        notifyDataSetChanged()
    }

    interface OnPlaylistDeleteListener{
        fun onPlaylistDelete(pos:Int)
        fun onPlaylistCleared(playlistId:Int)
    }

}
