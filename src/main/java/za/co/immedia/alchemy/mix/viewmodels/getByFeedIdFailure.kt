/*
 * Logs a failed fetch of mixed content by feed id and posts a null result.
 */
package za.co.immedia.alchemy.mix.viewmodels

import za.co.immedia.alchemy.utils.FileLog

internal fun MixContentViewModel.getByFeedIdFailure(e: Exception) {
    FileLog.e("Unable to get mixed content by feed id: {}", e.message, e)

    _resultData.postValue(null)
}
