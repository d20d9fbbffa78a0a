/*
 * Logs a failed fetch of one category by id and posts null to the single-category data.
 */
package za.co.immedia.alchemy.mix.viewmodels

import za.co.immedia.alchemy.utils.FileLog

internal fun MixContentViewModel.getCategoryByIdFailure(e: Exception) {
    FileLog.e("Unable to get mixed content category by id: {}", e.message, e)

    _categoryData.postValue(null)
}
