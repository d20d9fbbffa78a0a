/*
 * Logs a failed reaction and posts null reaction data, so observers see that no result arrived.
 */
package za.co.immedia.alchemy.mix.viewmodels

import za.co.immedia.alchemy.utils.FileLog

/**
 * Handle unsuccessful operation
 */
internal fun MixContentViewModel.onReactFailure(e: Exception) {
    FileLog.e("Unable to react to mixed content item: {}", e.message, e)
    _reactionResponseData.postValue(null)
}
