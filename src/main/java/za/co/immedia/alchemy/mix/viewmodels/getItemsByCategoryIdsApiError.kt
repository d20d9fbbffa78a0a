/*
 * Turns an API error from fetching items by category ids into one of three outcomes. A 401 whose
 * message contains "User not approved." only sets the member-approval flag and returns, so the
 * result data is left unchanged. A 403 posts a 403 error model and then a null result. Every other
 * code, including null, posts only the null result.
 */
package za.co.immedia.alchemy.mix.viewmodels

import java.net.HttpURLConnection
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.remote.exception.ApiException
import za.co.immedia.alchemy.utils.FileLog

internal fun MixContentViewModel.getItemsByCategoryIdsApiError(e: ApiException) {
    FileLog.e("Unable to get mixed content by category id: {}", e.message, e)
    if (e.code != null && e.code == HttpURLConnection.HTTP_UNAUTHORIZED && e.message?.contains("User not approved.") == true) {
        _mShowMemberApprovalError.postValue(true)
        return
    }
    if (e.code != null && e.code == HttpURLConnection.HTTP_FORBIDDEN) {
        _errorResponse.postValue(
            ChatsViewModel.ErrorModel(
                message = e.message ?: "",
                1,
                code = HttpURLConnection.HTTP_FORBIDDEN
            )
        )
        _resultData.postValue(null)
    } else {
        _resultData.postValue(null)
    }
}
