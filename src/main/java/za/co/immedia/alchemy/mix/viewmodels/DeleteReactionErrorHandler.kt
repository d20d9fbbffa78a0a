/*
 * Logs a failed reaction deletion and posts null to the view model's reaction data.
 */
package za.co.immedia.alchemy.mix.viewmodels

import za.co.immedia.alchemy.utils.FileLog

internal class DeleteReactionErrorHandler(
    private val e: Exception,
    private val viewModel: MixContentViewModel
) {
    fun handle() {
        FileLog.e("Unable to delete mixed content item reaction: {}", e.message, e)

        viewModel._reactionData.postValue(null)
    }
}
