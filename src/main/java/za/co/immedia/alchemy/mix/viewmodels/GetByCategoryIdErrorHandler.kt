/*
 * Logs a generic failure to load mixed content by category and posts null to the shared result
 * data.
 */
package za.co.immedia.alchemy.mix.viewmodels

import za.co.immedia.alchemy.utils.FileLog

internal class GetByCategoryIdErrorHandler(
    private val e: Exception,
    private val viewModel: MixContentViewModel
) {
    fun handle() {
        FileLog.e("Unable to get mixed content by category id: {}", e.message, e)

        viewModel._resultData.postValue(null)
    }
}
