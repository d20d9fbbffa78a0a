/*
 * Logs a failed fetch of items by category ids and posts a null result.
 */
package za.co.immedia.alchemy.mix.viewmodels

import za.co.immedia.alchemy.utils.FileLog

internal fun MixContentViewModel.getItemsByCategoryIdsFailure(e: Exception) {
    FileLog.e("Unable to get mixed content by category id: {}", e.message, e)

    _resultData.postValue(null)
}
