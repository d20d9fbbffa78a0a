package za.co.immedia.alchemy.ui.services.models

/**
 * A category of the service directory, as the backend sends it.
 */
class ServiceDirectoryCategory {
    var id: String? = null
    var name: String? = null
    var iconUrl: String? = null
}
