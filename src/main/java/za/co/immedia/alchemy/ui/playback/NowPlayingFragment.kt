/*
 * Shows what is playing now. The title comes from the PlaybackFragment found by tag in
 * HomeActivity, and the description and image come from the RewindPlaybackState singleton.
 * initView fills the view after the view is created, on every onResume, on each title-change
 * broadcast while the fragment is added, and when playback starts. On resume the fragment
 * registers as a player state listener and registers its broadcast receiver, and onPause removes
 * the listener. A fixed nothing-playing title, description and logo are shown when there is no
 * playback state. The same happens when a non-livestream stop comes with no multi-stream list.
 */
package za.co.immedia.alchemy.ui.playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson

import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentNowPlayingBinding
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState.StreamType
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.utils.settings.SettingsHelper

class NowPlayingFragment : BaseFragment(),  RewindPlayerStateListener {

    private lateinit var binding: FragmentNowPlayingBinding
    private lateinit var mixTab: MixedTabSettings
    private var settingsHelper: SettingsHelper? = null

    /**
     * Resolved on first access by the tag PlaybackFragment and then reused, cast to
     * PlaybackFragment through HomeActivity's manager.
     */
    private val playbackFragment: PlaybackFragment by lazy {
        (requireActivity() as HomeActivity).supportFragmentManager.findFragmentByTag("PlaybackFragment") as PlaybackFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNowPlayingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        settingsHelper = SettingsHelper(
            applicationContext,
            Gson()
        )
        initView()
    }

    private fun initView() {
        // The title is written before the null check, so emptyPlaybackView overwrites it when
        // there is no playback state.
        binding.headerTitleTextView.text = playbackFragment.streamInfo
        val rewindPlaybackState = RewindPlaybackState.getInstance()
        if (rewindPlaybackState != null) {
            binding.headerDescriptionTextView.text =  rewindPlaybackState.podcastDescription
            // Every branch except the live ones uses podcastImage. ICE and LIVESTREAM look up the
            // station icon instead. Any other stream type leaves the previous image in place.
            when (rewindPlaybackState.streamType) {
                StreamType.VIDEO, StreamType.BILLBOARD -> {
                    setPlaybackImage(rewindPlaybackState.podcastImage)
                }
                StreamType.PODCAST -> {
                    setPlaybackImage(rewindPlaybackState.podcastImage)
                }
                StreamType.ICE, StreamType.LIVESTREAM -> {
                    setPlaybackImage(getLiveStreamImage())
                }
                StreamType.ADVERT -> {
                    setPlaybackImage(rewindPlaybackState.podcastImage)
                }
                else -> {}
            }
        } else {
            emptyPlaybackView()
        }
    }

    private fun emptyPlaybackView() {
        binding.headerTitleTextView.text = getString(R.string.no_items_playing)
        binding.headerDescriptionTextView.text =  getString(R.string.no_items_playing_description)

        // Glide shows the placeholder while loading and the skyline image if the logo fails to
        // load.
        GlideApp.with(requireContext())
            .load(R.drawable.bg_about_tenant_logo)
            .placeholder(R.drawable.bg_placeholder)
            .error(R.drawable.bg_about_skyline)
            .into(binding.ivPlayBackImage)
    }

    private fun setPlaybackImage(image: String?){
        GlideApp.with(requireContext())
            .load(image)
            .placeholder(R.drawable.bg_placeholder)
            .error(R.drawable.bg_about_skyline)
            .into(binding.ivPlayBackImage)
    }

    /**
     * Compares the current live stream URL with the first stream of each response in order and
     * returns the icon of the first match. For example, if the second of three responses matches,
     * the second one's icon is returned. If there is no live stream, no list, or no match, it
     * returns an empty string.
     */
    private fun getLiveStreamImage() : String? {
        if (RewindPlaybackState.getInstance().isLiveStream) {
            val multiStreamResponses = playbackFragment.multiStreamResponses
            if (multiStreamResponses != null && !multiStreamResponses.isNullOrEmpty()) {
                for (i in multiStreamResponses.indices) {
                    if (multiStreamResponses[i].streams[0].url == RewindPlaybackState.getInstance().liveStreamURL) {
                        return multiStreamResponses[i].icon
                    }
                }
            }
        }
        return ""
    }

    override fun onResume() {
        super.onResume()
        // Adding the listener here and removing it in onPause keeps player callbacks active only
        // while the fragment is resumed.
        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this, "live_stream", false)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_PLAYING_AUDIO_TITLE_CHANGE)
        registerReceiver(broadcastReceiver, intentFilter)
        // Refreshes the view on each resume, since playback may have changed while the fragment
        // was paused.
        initView()
    }

    override fun onPause() {
        super.onPause()
        // A tab switch replaces this fragment, so the player stops telling it once it leaves.
        RewindMediaPlayerJ.getInstance().removePodcastPlayerStateListener(this)
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                // isAdded keeps a late broadcast from refreshing the view after the fragment has
                // left its activity, when requireContext would throw.
                ACTION_PLAYING_AUDIO_TITLE_CHANGE -> if (isAdded) {
                    initView()
                }
            }
        }
    }

    companion object {
        private const val ACTION_PLAYING_AUDIO_TITLE_CHANGE =
            "za.co.immedia.fabrik.thevoiceofthecape.action.ACTION_PLAYING_AUDIO_TITLE_CHANGE"

        fun newInstance(mixTab: MixedTabSettings): NowPlayingFragment {
            val fragment = NowPlayingFragment()
            fragment.mixTab = mixTab
            return fragment
        }
    }

    override fun onPausePlayback() {
    }

    override fun onResumePlayback() {
    }

    /**
     * A new playback start refreshes the title, description and image from the current state.
     */
    override fun onStartPlayback() {
        initView()
    }

    override fun onStopPlayback() {
        // Only stops on non-livestream types can clear the view, and only when PlaybackFragment
        // has no multi-stream list. Otherwise the last content stays. For enums, reference
        // inequality matches value inequality.
        if (RewindPlaybackState.getInstance().streamType !== RewindPlaybackState.StreamType.LIVESTREAM) {
            val multiStreamResponses = playbackFragment.multiStreamResponses
            if (multiStreamResponses == null || multiStreamResponses.isNullOrEmpty()) {
                emptyPlaybackView()
            }
        }
    }

    /**
     * Returns false for every stream type.
     */
    override fun checkForStreamData(streamType: RewindPlaybackState.StreamType?): Boolean {
        return false
    }

    override fun onPlaybackError() {
    }
}
