/*
 * Logs a forbidden reaction and posts an error model holding the exception message or an empty
 * string, with code 403. It then posts null reaction data, just as the plain failure handler does.
 */
package za.co.immedia.alchemy.mix.viewmodels

import java.net.HttpURLConnection

import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.utils.FileLog

/**
 * Handle unsuccessful operation
 */
internal fun MixContentViewModel.onReactForbidden(e: ForbiddenException) {
    FileLog.e("Unable to react to mixed content item: {}", e.message, e)
    _errorResponse.postValue(
        ChatsViewModel.ErrorModel(
            e.message ?: "",
            1,
            code = HttpURLConnection.HTTP_FORBIDDEN
        )
    )
    _reactionResponseData.postValue(null)
}
