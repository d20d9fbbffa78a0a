/*
 * Handles a forbidden reaction deletion by logging it, posting a 403 error model to the view
 * model's error stream, and then posting null reaction data.
 */
package za.co.immedia.alchemy.mix.viewmodels

import java.net.HttpURLConnection
import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.utils.FileLog

internal class DeleteReactionForbiddenHandler(
    private val e: ForbiddenException,
    private val viewModel: MixContentViewModel
) {
    fun handle() {
        FileLog.e("Unable to delete mixed content item reaction: {}", e.message, e)

        // The code is fixed at 403 whatever the exception itself carries.
        val errorModel = ChatsViewModel.ErrorModel(e.message ?: "", 1, code = HttpURLConnection.HTTP_FORBIDDEN)
        viewModel._errorResponse.postValue(errorModel)

        viewModel._reactionData.postValue(null)
    }
}
