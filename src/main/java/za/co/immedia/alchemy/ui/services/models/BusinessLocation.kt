package za.co.immedia.alchemy.ui.services.models

/**
 * Where a business is, as text coordinates.
 */
class BusinessLocation {
    var latitude: String? = null
    var longitude: String? = null
}
