package za.co.immedia.smartbillboards.models

/**
 * One billboard interaction, posted to the billboard telemetry endpoint.
 */
data class TelemetryModel(
    val deviceId: String?,
    val sessionDuration: Int,
    val action: Int,
    val billboardId: String?,
    val timeStamp: String,
    val position: Int,
    val requestId: String
)
