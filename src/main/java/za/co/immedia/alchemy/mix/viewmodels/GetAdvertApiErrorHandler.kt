/*
 * Turns an API failure while loading an advert into a member-approval prompt, a 403 error plus a
 * cleared advert result, or only a cleared result.
 */
package za.co.immedia.alchemy.mix.viewmodels

import java.net.HttpURLConnection
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.utils.FileLog

internal class GetAdvertApiErrorHandler(
    private val e: ApiException,
    private val viewModel: MixContentViewModel
) {

    fun handle() {
        FileLog.e("Unable to get advert", e.message, e)

        // Only a 401 containing this exact phrase shows the prompt, and the early return leaves
        // the advert result untouched.
        if (e.code == HttpURLConnection.HTTP_UNAUTHORIZED && e.message?.contains("User not approved.") == true) {
            viewModel._mShowMemberApprovalError.postValue(true)
            return
        }

        // Other codes, such as 500 or a 401 with a different message, only clear the result.
        if (e.code != HttpURLConnection.HTTP_FORBIDDEN) {
            viewModel._mixAdvertResult.value = null
        } else {
            val errorModel = ChatsViewModel.ErrorModel(e.message ?: "", 1, code = HttpURLConnection.HTTP_FORBIDDEN)
            viewModel._errorResponse.postValue(errorModel)
            viewModel._mixAdvertResult.value = null
        }
    }
}
