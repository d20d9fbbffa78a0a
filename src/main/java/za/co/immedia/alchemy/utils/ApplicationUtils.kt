package za.co.immedia.alchemy.utils

import android.content.Context
import za.co.immedia.helperkit.utils.Settings

/**
 * Records which feed and screen started the audio that plays now.
 */
fun setAudioPlayingScreen(context: Context, feedId: String, screen: String) {
    val settings = Settings(context)
    settings.setString("AUDIO_PLAYING_FEED_ID", feedId)
    settings.setString("AUDIO_PLAYING_SCREEN", screen)
}
