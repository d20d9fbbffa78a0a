package za.co.immedia.alchemy.ui.services.models

/**
 * A business listed in the service directory, with its like count and whether the user likes it.
 */
class ServiceDirectoryBusiness {
    var id: String? = null
    var name: String? = null
    var address: String? = null
    var description: String? = null
    var likeCount: Int = 0
    var isLiked: Boolean = false
    var businessUrl: String? = null
    var businessLocation: BusinessLocation? = null
    var email: String? = null
    var phoneNumber: String? = null
}
