/*
 * Handles a forbidden single-category fetch. It logs the exception, posts a 403 error model with
 * the exception message, and then posts null to the single-category data.
 */
package za.co.immedia.alchemy.mix.viewmodels

import java.net.HttpURLConnection
import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.interactors.ChatsViewModel
import za.co.immedia.alchemy.utils.FileLog

internal fun MixContentViewModel.getCategoryByIdForbidden(e: ForbiddenException) {
    FileLog.e("Unable to get mixed content by category id: {}", e.message, e)

    val errorModel = ChatsViewModel.ErrorModel(
        message = e.message ?: "",
        1,
        code = HttpURLConnection.HTTP_FORBIDDEN
    )
    _errorResponse.postValue(errorModel)
    _categoryData.postValue(null)
}
