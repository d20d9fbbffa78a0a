/*
 * Maps an API failure while loading mixed content by feed to a member-approval prompt, a 403 error
 * plus cleared result data, or only cleared result data, writing the same result data as the
 * category handlers.
 */
package za.co.immedia.alchemy.mix.viewmodels

import java.net.HttpURLConnection
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.utils.FileLog

internal class GetByFeedIdApiErrorHandler(
    private val e: ApiException,
    private val viewModel: MixContentViewModel
) {
    fun handle() {
        FileLog.e("Unable to get mixed content by feed id: {}", e.message, e)

        // The phrase match is case-sensitive, and a match returns before result data is cleared.
        if (e.code == HttpURLConnection.HTTP_UNAUTHORIZED && e.message?.contains("User not approved.") == true) {
            viewModel._mShowMemberApprovalError.postValue(true)
            return
        }

        if (e.code != HttpURLConnection.HTTP_FORBIDDEN) {
            viewModel._resultData.postValue(null)
        } else {
            val errorModel = ChatsViewModel.ErrorModel(e.message ?: "", 1, code = HttpURLConnection.HTTP_FORBIDDEN)
            viewModel._errorResponse.postValue(errorModel)
            viewModel._resultData.postValue(null)
        }
    }
}
