/*
 * Handles a forbidden advert request by logging it, posting a 403 error model to the view model,
 * and clearing the advert result.
 */
package za.co.immedia.alchemy.mix.viewmodels

import java.net.HttpURLConnection
import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.utils.FileLog

internal class GetAdvertForbiddenHandler(
    private val e: ForbiddenException,
    private val viewModel: MixContentViewModel
) {
    fun handle() {
        FileLog.e("Unable to get advert", e.message, e)

        val errorModel = ChatsViewModel.ErrorModel(e.message ?: "", 1, code = HttpURLConnection.HTTP_FORBIDDEN)
        viewModel._errorResponse.postValue(errorModel)

        // Unlike the error, which is posted, the result is assigned directly.
        viewModel._mixAdvertResult.value = null
    }
}
