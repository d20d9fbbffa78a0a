/*
 * Logs a generic advert loading failure and clears the view model's advert result by direct
 * assignment.
 */
package za.co.immedia.alchemy.mix.viewmodels

import za.co.immedia.alchemy.utils.FileLog

internal class GetAdvertErrorHandler(
    private val e: Exception,
    private val viewModel: MixContentViewModel
) {
    fun handle() {
        FileLog.e("Unable to get advert", e.message, e)

        viewModel._mixAdvertResult.value = null
    }
}
