/*
 * Logs a failed categories fetch and posts a null category list.
 */
package za.co.immedia.alchemy.mix.viewmodels

import za.co.immedia.alchemy.utils.FileLog

internal fun MixContentViewModel.getCategoriesFailure(e: Exception) {
    FileLog.e("Unable to get mixed content categories: {}", e.message, e)

    _categoriesData.postValue(null)
}
