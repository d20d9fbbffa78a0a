/*
 * Hosts a spinner that swaps a child fragment between a playlist screen and a downloads screen for
 * one MixedTabSettings tab. newInstance sets the tab's ui to REWIND_WITH_IMAGES and stores the tab
 * in the arguments. onViewCreated builds the SettingsHelper that initView then uses to decide
 * whether playlists are offered. initView fills the spinner and loads the playlist screen straight
 * away. After that, every spinner selection replaces the child in fragment_container through
 * childFragmentManager.
 */
package za.co.immedia.alchemy.ui.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment

import com.google.gson.Gson

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentLibraryBinding
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.ui.MixContentDLCFragment
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.rewind.model.LiveResponse
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.settings.SettingsHelper

class LibraryFragment : BaseFragment() {
    private lateinit var binding: FragmentLibraryBinding
    /**
     * Set only in initView. It becomes true when the tenant does not require login for playlists,
     * or when login is required and SettingsHelper returns a user.
     */
    private var showPlaylist = false
    /** Kept in the arguments, so a fragment the system makes again still has it. */
    private var mixTab: MixedTabSettings?
        get() = arguments?.getSerializable(ARG_MIX_TAB) as MixedTabSettings?
        set(value) { arguments = Bundle().apply { putSerializable(ARG_MIX_TAB, value) } }
    /**
     * Stays null until onViewCreated, so initView must run after it is assigned.
     */
    private var settingsHelper: SettingsHelper? = null
    private var multiStreamResponses: List<LiveResponse>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLibraryBinding.inflate(inflater, container, false)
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
        // Initialize the spinner with options
        if (TenantConfig.getRequireLoginPlaylist() ) {
            // When login is required, a missing user leaves showPlaylist false, so the spinner
            // lists only Downloads.
            if (settingsHelper?.getApplicationUser() != null) {
                showPlaylist = true
            }
        }else{
            showPlaylist = true
        }
        val options = if (showPlaylist) listOf("Playlists", "Downloads") else listOf("Downloads")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, options)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.dropdown.adapter = adapter
        // The playlist screen is loaded here whatever showPlaylist is, before any spinner callback
        // runs.
        loadFragment(MyPlayListFragment.newInstance(mixTab))

        binding.dropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedFragment: BaseFragment = when (position) {
                    // Positions follow the option list. With playlists, 0 is Playlists and 1 is
                    // Downloads. Without them, the single entry 0 is Downloads. The else branch
                    // repeats case 0.
                    0 -> if (showPlaylist) MyPlayListFragment.newInstance(mixTab) else MixContentDLCFragment.newInstance(mixTab!!, false, true)
                    1 -> MixContentDLCFragment.newInstance(mixTab!!, false, true)
                    else -> if (showPlaylist) MyPlayListFragment.newInstance(mixTab) else MixContentDLCFragment.newInstance(mixTab!!, false, true)
                }
                loadFragment(selectedFragment)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing
            }
        }
    }

    private fun loadFragment(fragment: Fragment) {
        // replace removes whatever child is in fragment_container, so only one child screen is
        // kept there. commit schedules the change rather than running it at once.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    companion object {
        private const val ARG_MIX_TAB = "mix_tab"

        /**
         * ui is set on the caller's own settings object before it is stored, so the caller sees
         * the change too. multiStreamResponses is kept only in a field, not in the arguments.
         */
        fun newInstance(multiStreamResponses: List<LiveResponse>, mixTabSettings: MixedTabSettings): LibraryFragment {
            val fragment = LibraryFragment()
            fragment.multiStreamResponses = multiStreamResponses
            mixTabSettings.ui = MixUI.REWIND_WITH_IMAGES
            fragment.mixTab = mixTabSettings
            return fragment
        }
    }
}
