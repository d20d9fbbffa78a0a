package za.co.immedia.alchemy.mix.ui

import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.dlc.database.PlayListDbCache
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings

/**
 * The downloads: every playlist item that has been downloaded, read from the local database so
 * that it works offline. Shown as the Downloads tab or inside the Library.
 */
class MixContentDLCFragment : MixContentFragment() {

    companion object {
        /** The flags tell where it is shown (Downloads tab, Library); the list is the same in both. */
        @JvmStatic
        fun newInstance(mixTab: MixedTabSettings, isDownloadsTab: Boolean, isInLibrary: Boolean) =
            MixContentDLCFragment().apply { this.mixTab = mixTab }
    }

    override fun load() = showItems(PlayListDbCache.getInstance().getAll().flatMap { it.mixContentModelList }.distinct()
        .filter { OfflineContentDbCache.getInstance().getSingle(it.id) != null })
}
