package za.co.immedia.alchemy.interactors

import androidx.lifecycle.ViewModel

/**
 * Chat screen state; the other view models share its error model.
 */
class ChatsViewModel : ViewModel() {

    /** A failure to show: the server's message, its kind, optional data and the HTTP status. */
    data class ErrorModel(val message: String, val type: Int, val data: Any? = null, val code: Int?)
}
