/*
 * Handles a forbidden category request by logging it, posting a 403 error model, and then posting
 * null to the result data.
 */
package za.co.immedia.alchemy.mix.viewmodels

import java.net.HttpURLConnection
import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.utils.FileLog

internal class GetByCategoryIdForbiddenHandler(
    private val e: ForbiddenException,
    private val viewModel: MixContentViewModel
) {
    fun handle() {
        FileLog.e("Unable to get mixed content by category id: {}", e.message, e)

        // The code is fixed at 403 regardless of the exception's own details.
        val errorModel = ChatsViewModel.ErrorModel(e.message ?: "", 1, code = HttpURLConnection.HTTP_FORBIDDEN)
        viewModel._errorResponse.postValue(errorModel)

        viewModel._resultData.postValue(null)
    }
}
