/*
 * Shows the user's saved audio playlists: a spinner picks one playlist from PlayListDbCache, and a
 * RecyclerView whose rows can be dragged to reorder shows that playlist's items and marks the one
 * playing. Playback state reaches the rows two ways: broadcasts caught by the receiver registered
 * in onCreate and onResume, and player-state callbacks from RewindMediaPlayerJ. Both ways end in
 * notifyAudioItemChange, which flips an item's playing flag and redraws its row. Tapping a row
 * checks premium access, then either toggles pause and resume on the playing row or builds a
 * stream list (an optional pre-roll advert, then the podcast) and starts it on the activity's
 * PlaybackFragment. The fields playingAudioItemId, isPlayingAudio and feedContentList tie these
 * paths together, and rows are matched by the id of the first content entry in each item's meta.
 */
package za.co.immedia.alchemy.ui.playback;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.database.DbHelper;
import za.co.immedia.alchemy.databinding.FragmentMyPlaylistBinding;
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache;
import za.co.immedia.alchemy.dlc.database.PlayListDbCache;
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent;
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity;
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener;
import za.co.immedia.alchemy.mix.model.MixUI;
import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter;
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder;
import za.co.immedia.alchemy.mix.utils.MixContentUtil;
import za.co.immedia.alchemy.mix.utils.MixDownloadUtil;
import za.co.immedia.alchemy.mix.viewmodels.MixContentViewModel;
import za.co.immedia.alchemy.models.TelemetryOrigin;
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem;
import za.co.immedia.alchemy.remote.model.mix.Content;
import za.co.immedia.alchemy.remote.model.mix.MixContentModel;
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.rewind.model.Stream;
import za.co.immedia.alchemy.rewind.model.StreamMetadata;
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper;
import za.co.immedia.alchemy.subscriptions.ui.bottomsheets.SubscriptionPurchaseBottomSheet;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.playback.adapters.ChoosePlaylistAdapter;
import za.co.immedia.alchemy.utils.ApplicationUtilsKt;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.playlist_utils.MyItemTouchHelper;
import za.co.immedia.alchemy.utils.playlist_utils.PlayListUtilsKt;
import za.co.immedia.helperkit.model.AdvertModel;
import za.co.immedia.helperkit.utils.NetworkUtils;
import za.co.immedia.helperkit.utils.SharedPreferenceManager;

public class MyPlayListFragment extends BaseFragment implements MixContentItemActionListener, RewindPlayerStateListener {

    /**
     * Static, so every instance of this fragment shares it. onGetMixAdvert sets it and
     * buildStreamResponseList reads it. It starts as a blank AdvertModel, so a stream list gets no
     * advert until an active one has been observed.
     */
    public static AdvertModel mixAdvert = new AdvertModel();
    /**
     * The feed shown on screen. This list object is handed to MixFeedAdapter, and positions in it
     * are used directly as adapter positions in every notifyItemChanged and notifyItemRemoved
     * call.
     */
    private final List<MixContentModel> feedContentList = new ArrayList<>();
    private FragmentMyPlaylistBinding binding;
    /**
     * Guards onViewCreated so getMyPlayListAudioList is not started while a load is already marked
     * in progress. getMyPlayListAudioList clears it again.
     */
    private Boolean isLoading = false;
    private MixFeedAdapter feedAdapter;
    /**
     * Holds the content id (meta, content entry 0) of the item taken to be playing, or null when
     * there is none. getPlayingAudioItemPosition turns it into a list position on each call, so it
     * stays valid after the list is reordered.
     */
    private String playingAudioItemId = null;
    /**
     * Holds a list position, or -1 for none. It is reset whenever a row is removed, because
     * removing a row shifts every later position by one.
     */
    private int previousPlayingAudioItemPosition = -1;
    /**
     * Only numbers the log lines written by the four player callbacks, so their order can be read
     * back from the log.
     */
    private int playbackSequence = 0;
    private boolean isPlayingAudio;
    /**
     * Holds the playlist id of the spinner's last selection, not a position.
     * findCurrentlyPlayingPlaylist uses it to select the same playlist again when initSpinner runs
     * again.
     */
    private int activePlaylist = 0;
    /**
     * Set only by newInstance and not stored in the fragment arguments. An instance made any other
     * way keeps it null, and onViewCreated then returns before wiring anything.
     */
    private MixedTabSettings mixTab;
    private MixContentViewModel mixContentViewModel;
    private ChoosePlaylistAdapter playlistAdapter;

    /**
     * Builds the fragment and stores the tab settings directly on the instance. Most of the
     * fragment reads these settings: feed id, pre-roll flag and telemetry.
     */
    public static MyPlayListFragment newInstance(MixedTabSettings mixedTabSettings) {
        MyPlayListFragment instance = new MyPlayListFragment();
        instance.mixTab = mixedTabSettings;
        return instance;
    }


    @Override
    protected void onBindLiveData() {
        super.onBindLiveData();
        // The ViewModel is scoped to this fragment, so the advert and reaction requests made later
        // go through this same instance.
        mixContentViewModel = new ViewModelProvider(this).get(MixContentViewModel.class);

        // The advert is observed only for tabs with pre-roll. getMyPlayListAudioList makes the
        // matching getAdvert request under the same condition.
        if (mixTab != null && mixTab.getPreRoll()) {
            mixContentViewModel.getMixAdvert().observe(getViewLifecycleOwner(), this::onGetMixAdvert);
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if (intentAction != null) {
                switch (intentAction) {
                    // playAudio sends this same action, so starting a track here also comes back
                    // through this branch and marks its row.
                    case "za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_CHANGED":
                        String mixId = intent.getStringExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID");
                        isPlayingAudio = intent.getBooleanExtra("za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING", false);
                        // The id is only replaced when the item starts playing. When it stops, the
                        // old id is kept, so getPlayingAudioItemPosition can still find the row to
                        // resume or unmark.
                        if (isPlayingAudio) {
                            playingAudioItemId = mixId;
                        }
                        // Matches on the meta content id, as the sender puts it, and stops at the
                        // first hit, so only one row is updated per broadcast.
                        for (int i = 0; i < feedContentList.size(); i++) {
                            MixContentModel item = feedContentList.get(i);
                            // Each item must have meta with a non-empty content list. Otherwise
                            // requireNonNull or get(0) throws inside the receiver.
                            if(Objects.requireNonNull(Objects.requireNonNull(item.getMeta()).getContent()).get(0).getId().equals(mixId)){
                                item.setPlaying(isPlayingAudio);
                                feedAdapter.notifyItemChanged(i);
                                break;
                            }
                        }

                        break;
                    case "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.started":
                        // The media service reports that playback started. The list is scanned for
                        // the podcast the PlaybackFragment is playing and its row is marked.
                        checkIfAudioIsPlayingOnReload();
                        break;
                    case "za.co.immedia.fabrik.thevoiceofthecape.action_resume":
                        // A resume only marks the row again when the current stream is a podcast
                        // or advert. Other stream types leave the rows unchanged.
                        if (RewindPlaybackState.getInstance().isPodcastOrAdvertStreamType()) {
                            notifyAudioItemChange(getPlayingAudioItemPosition(), true);
                        }
                        break;
                    case "za.co.immedia.fabrik.thevoiceofthecape.action_pause":
                        notifyAudioItemChange(getPlayingAudioItemPosition(), false);
                        break;

                    // This action is added to the filter in onCreate only, not in onResume.
                    case "za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_REMOVED_FROM_PLAYLIST":
                        String mixItemId = intent.getStringExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID");
                        int feedSize = feedContentList.size();

                        for (int i = 0; i < feedSize; i++) {

                            // Items without meta are skipped here, unlike in the other branches,
                            // which would throw on them.
                            if (feedContentList.get(i).getMeta() != null) {
                                if (Objects.equals(Objects.requireNonNull(Objects.requireNonNull(feedContentList.get(i).getMeta()).getContent()).get(0).getId(), mixItemId)) {
                                    // Cleared because the removal below shifts positions, so a
                                    // stored position could now point at a different row.
                                    previousPlayingAudioItemPosition = -1;
                                    // Removing inside the loop is followed at once by break, so
                                    // the loop never reads past the shortened list bound held in
                                    // feedSize.
                                    feedContentList.remove(i);
                                    feedAdapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreate and onResume, so broadcasts stop touching the
        // binding and adapter once the view is gone.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists. Broadcasts can arrive before
        // onViewCreated sets feedAdapter, and the branches that notify rows assume it is set.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_CHANGED");
        intentFilter.addAction("za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.started");
        intentFilter.addAction("za.co.immedia.fabrik.thevoiceofthecape.action_resume");
        intentFilter.addAction("za.co.immedia.fabrik.thevoiceofthecape.action_pause");
        intentFilter.addAction("za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_REMOVED_FROM_PLAYLIST");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding lives as long as the view. Every helper that touches views reads it.
        binding = FragmentMyPlaylistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without tab settings nothing is built: there is no adapter, no spinner data and no click
        // handler.
        if (mixTab == null) {
            return;
        }

        DbHelper.getInstance().playListRepo();

        binding.createNewPlaylist.setOnClickListener(v -> createNewPlaylist());

        // The cast holds because feedContentList is created as an ArrayList. The fragment itself
        // is passed as the item action listener, which receives onClick, onClickOptionsButton,
        // onReact and onItemMove.
        feedAdapter = new MixFeedAdapter((ArrayList<MixContentModel>) feedContentList, MixUI.REWIND_WITH_IMAGES, mixTab.getFeed(), true, true, this);


        // The empty view is swapped in automatically when the list has no rows.
        binding.feedRecyclerView.setEmptyView(binding.emptyView);
        binding.feedRecyclerView.setHideIfEmpty(true);
        binding.feedRecyclerView.setAnimateEmptyView(true, DividerItemDecoration.VERTICAL);

        // The drag helper gets the adapter. Reordered lists come back through onItemMove, which
        // saves the new order.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchHelper(feedAdapter));
        feedAdapter.setTouchHelper(touchHelper);
        touchHelper.attachToRecyclerView(binding.feedRecyclerView);

        binding.feedRecyclerView.setAdapter(feedAdapter);

        binding.feedRecyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.feedRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

        // First load from the saved sorted playlist. initSpinner, called next, then replaces the
        // feed with the selected playlist's items.
        if (!isLoading) {
            isLoading = true;
            getMyPlayListAudioList();
        }

        initSpinner();


    }

    /**
     * Safe to call more than once, and onViewCreated and onResume both call it. A new listener is
     * attached each time, and a posted call replays the current selection, so the feed always
     * matches the chosen playlist.
     */
    public void initSpinner() {

        // The adapter and its delete callbacks are built once. Later calls swap in fresh data from
        // PlayListDbCache, and give a view made again its new spinner's adapter.
        if (playlistAdapter == null) {
            // The delete listener reads playlistAdapter and binding when it runs, not when it is
            // built, so it works on the adapter and view current at that moment.
            playlistAdapter = new ChoosePlaylistAdapter(requireContext(), PlayListDbCache.getInstance().getAll(), new ChoosePlaylistAdapter.OnPlaylistDeleteListener() {
                @Override
                public void onPlaylistDelete(int position) {
                    int current;
                    // A position inside the list is used as it is. A position at or past the end
                    // selects the last entry: with three playlists, position 3 gives current = 3,
                    // then 2 after the decrement.
                    if (position < 0 || position > (playlistAdapter.getCount() - 1)) {
                        if (position >= playlistAdapter.getCount() - 1) {
                            current = playlistAdapter.getCount();
                        } else {
                            current = position;
                        }
                        current--;
                    } else {
                        current = position;
                    }

                    binding.spinner.setSelection(current);
                    // The selection and the shown items are updated together, so the feed shows
                    // the playlist now selected after a delete.
                    PlayListEntity entity = (PlayListEntity) binding.spinner.getAdapter().getItem(current);
                    List<MixContentModel> items = entity.getMixContentModelList();
                    if (feedAdapter != null) {
                        feedAdapter.updateFeedList(items);
                    }
                }

                @Override
                public void onPlaylistCleared(int playlistId) {
                    // Clearing a playlist empties the feed and shows the no-content message. The
                    // selection itself does not change.
                    feedAdapter.updateFeedList(new ArrayList<>());
                    setNoResultsFound();
                }
            });
            binding.spinner.setAdapter(playlistAdapter);
        } else {
            // Reuses the existing adapter with fresh data. A view made again has a new spinner
            // with no adapter, so the adapter is attached again.
            playlistAdapter.updateData(PlayListDbCache.getInstance().getAll());
            if (binding.spinner.getAdapter() == null) {
                binding.spinner.setAdapter(playlistAdapter);
            }
        }

        // Restores the playlist that was last selected, by id, or the first one if that id is no
        // longer present.
        binding.spinner.setSelection(findCurrentlyPlayingPlaylist());

        // Read after the selection is restored and before the listener is attached. The posted
        // call uses this position.
        int spinnerInitialPosition = binding.spinner.getSelectedItemPosition();

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id is stored so a later initSpinner can find this playlist again.
                activePlaylist = ((PlayListEntity) binding.spinner.getAdapter().getItem(position)).getPlayListId();

                PlayListEntity entity = (PlayListEntity) binding.spinner.getAdapter().getItem(position);
                List<MixContentModel> items = entity.getMixContentModelList();
                // Every item of the new playlist starts unmarked. checkIfAudioIsPlayingOnReload
                // then marks only the one the player is actually playing.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setPlaying(false);
                }
                if (feedAdapter != null) {
                    feedAdapter.updateFeedList(items == null ? new ArrayList<>() : items);
                    checkIfAudioIsPlayingOnReload();
                }
                if (items.size() == 0) {
                    setNoResultsFound();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Runs after the spinner has laid out. The listener is called directly so the feed is
        // filled for the restored selection even when the spinner itself reports no change.
        binding.spinner.post(()->{
            // This gets called after the spinner layout is done
            View selectedView = binding.spinner.getSelectedView();
            // There is no selected view when the spinner has no playlists, and then the feed is
            // not replaced.
            if (selectedView != null) {
                binding.spinner.getOnItemSelectedListener().onItemSelected(
                        binding.spinner,
                        selectedView,
                        spinnerInitialPosition,
                        binding.spinner.getItemIdAtPosition(spinnerInitialPosition));
            }

        });

    }

    /**
     * Searches linearly for the playlist whose id equals activePlaylist and falls back to 0. For
     * example, ids [4, 7, 9] with activePlaylist 7 give position 1, and an id not in the list
     * gives 0.
     */
    private int findCurrentlyPlayingPlaylist() {
        int position = 0;
        for (int i = 0; i < playlistAdapter.getItems().size(); i++) {
            if (playlistAdapter.getItems().get(i).getPlayListId() == activePlaylist) {
                position = i;
                break;
            }
        }

        return position;
    }


    private void createNewPlaylist() {
        // The entity is created before the dialog opens. Only its title is set, and only on a
        // valid OK.
        PlayListEntity entity = new PlayListEntity();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Create new playlist");

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_text_input, (ViewGroup) getView(), false);

        final TextInputEditText editText = view.findViewById(R.id.playlist_edit_name);
        final TextInputLayout inputLayout = view.findViewById(R.id.outlinedTextField);

        inputLayout.setHint("Enter Playlist Name");
        builder.setView(view);

        // Add action buttons
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setNegativeButton(android.R.string.cancel,
                (dialog, id) -> dialog.cancel());

        // The OK button gets a null listener above, and its real handler is set here, after show.
        // That way a rejected name leaves the dialog open with an error instead of closing it.
        AlertDialog createPlaylistDialog = builder.create();
        createPlaylistDialog.setOnShowListener(dialog -> {
            Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(v -> {
                // Only a null or exactly empty text is rejected. A name made only of spaces passes
                // this check.
                if (editText.getText() == null || editText.getText()
                        .toString().equals("")) {
                    editText.setError("Please enter playlist name");
                } else {

                    // The name must not equal an existing title. The comparison is exact and
                    // case-sensitive, so "Rock" and "rock" can both exist.
                    for (PlayListEntity e : PlayListDbCache.getInstance().getAll()) {
                        if (editText.getText().toString().equals(e.getTitle())) {
                            editText.setError("Playlist already exists with entered name");
                            return;
                        }
                    }

                    // The playlist is saved to the cache, appended to the adapter, and then
                    // selected. The selection is count - 1 because the new entry is last.
                    entity.setTitle(editText.getText().toString());
                    PlayListDbCache.getInstance().add(entity);
                    playlistAdapter.addItem(entity);
                    binding.spinner.setSelection(playlistAdapter.getCount() - 1);
                    dialog.dismiss();
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard opened for the text field is closed after the dialog goes,
                    // using the window token of the focused view.
                    if (imm.isAcceptingText()) { // verify if the soft keyboard is open
                            if (requireActivity().getCurrentFocus() != null){
                            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                }
            });
        });
        createPlaylistDialog.show();
    }


    /**
     * Keeps only the first advert returned. An empty or null result resets the advert to a blank
     * model, so no stale advert stays in place.
     */
    private void onGetMixAdvert(List<AdvertModel> result) {
        if (result != null && !result.isEmpty()) {
            mixAdvert = result.get(0);
        } else {
            mixAdvert = new AdvertModel();
        }

    }

    /**
     * Appends the stored sorted playlist to feedContentList, starts the pre-roll advert request,
     * then picks an empty-state message or restores the playing mark.
     */
    void getMyPlayListAudioList() {

        List<MixContentModel> playListSorted = PlayListUtilsKt.getPlayListSorted(requireContext());

        if (playListSorted != null) {
            // addAll appends rather than replaces, so the list is expected to be empty when this
            // runs.
            feedContentList.addAll(playListSorted);
        }


        isLoading = false;

        if (mixTab.getPreRoll()) {
            // A feed id of "4" asks for the "Mixed" advert category. Any other feed asks for
            // "Podcast".
            if (mixTab.getFeed().equals("4")) {
                mixContentViewModel.getAdvert("Mixed");

            } else {
                mixContentViewModel.getAdvert("Podcast");
            }
        }

        if (playListSorted == null || playListSorted.isEmpty()) {
            // With nothing stored, the message shown depends on connectivity: no content when
            // online, a network message when offline.
            if (NetworkUtils.isOnline(requireContext())) {
                setNoResultsFound();
            } else {
                setNetworkDisconnected();
            }
        } else {
            binding.emptyView.setMessage(getString(R.string.we_came_up_empty));
            if (!feedContentList.isEmpty()) {
                feedAdapter.notifyDataSetChanged();

                // Marks again the row whose id was kept from before the reload, using the last
                // known isPlayingAudio, and records it as the previous position.
                if (playingAudioItemId != null) {
                    int position = getPlayingAudioItemPosition();
                    if (position >= 0) {
                        setPreviouslyPlayingAudioItemPosition(position);
                        feedContentList.get(position).setPlaying(isPlayingAudio);
                        feedAdapter.notifyItemChanged(position);
                    }
                }
                checkIfAudioIsPlayingOnReload();
            }

            setNoErrorMessage();
            // Checked after the list is filled, because the adapter can still report no rows even
            // when the stored playlist had some.
            if (feedAdapter.getItemCount() <= 0) {
                setNoResultsFound();
            }
        }
    }

    private void setNoErrorMessage() {
        binding.emptyContainer.setVisibility(View.GONE);
    }

    private void setNetworkDisconnected() {
        binding.emptyView.setNetworkDisconnected();
        binding.emptyContainer.setVisibility(View.VISIBLE);
    }

    private void setNoResultsFound() {
        binding.emptyContainer.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setNoResultsFound();
        binding.emptyView.setMessage(getString(R.string.no_content_found_body));
    }

    /**
     * Used by both the start and the resume callback. Nothing changes when the playing id matches
     * no row.
     */
    private void onStartOrResumePlayback() {
        FileLog.d("Mix content audio playback started/resumed");
        int position = getPlayingAudioItemPosition();
        if (position != -1) {
            isPlayingAudio = true;
            notifyAudioItemChange(position, true);
        }
    }

    /**
     * Records the paused row as the previous position, so openContent can unmark it when a
     * different item is tapped.
     */
    private void onStopOrPausePlayback() {
        FileLog.d("Mix content audio playback stopped/paused");
        int position = getPlayingAudioItemPosition();
        if (position != -1 && !feedContentList.isEmpty()) {
            isPlayingAudio = false;
            setPreviouslyPlayingAudioItemPosition(position);
            notifyAudioItemChange(position, false);
        }
    }

    /**
     * Ignored while already playing, so repeated start callbacks do not log or redraw again.
     */
    @Override
    public void onStartPlayback() {
        if (isPlayingAudio) {
            return;
        }
        FileLog.d("{}. mix onStartPlayback", ++playbackSequence);
        onStartOrResumePlayback();
    }

    /**
     * Ignored unless playing. After the rows are unmarked, the id is dropped and the
     * PlaybackFragment is told to stop.
     */
    @Override
    public void onStopPlayback() {
        if (!isPlayingAudio) {
            return;
        }
        FileLog.d("{}. mix onStopPlayback", ++playbackSequence);
        onStopOrPausePlayback();

        playingAudioItemId = null;
        PlaybackFragment playbackFragment = getPlaybackFragment();
        if (playbackFragment != null) {
            playbackFragment.stopPlayback();
        }
    }

    /**
     * Unlike onStartPlayback, this callback has no playing-state guard, so every resume redraws
     * the row.
     */
    @Override
    public void onResumePlayback() {
        FileLog.d("{}. mix onResumePlayback", ++playbackSequence);
        onStartOrResumePlayback();
    }

    @Override
    public void onPausePlayback() {
        FileLog.d("{}. mix onPausePlayback", ++playbackSequence);
        onStopOrPausePlayback();
    }

    /**
     * The listener is removed only when no stream type is set. While a stream is loaded, the
     * fragment keeps receiving player callbacks in the background, and onResume adds it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (RewindPlaybackState.getInstance().getStreamType() == null) {
            RewindMediaPlayerJ.getInstance().removePodcastPlayerStateListener(this);
        }
    }


    /**
     * Free items open straight away. Premium items need a login, then a subscription check when
     * Play services are available. A logged-out user gets the login dialog. A premium tap without
     * Play services does nothing.
     */
    @Override
    public void onClick(int position, MixContentModel item) {

        boolean freeContent = !MixContentUtil.isPremiumContent(item);
        // Only premium content can count as logged out, so for free content this is always false.
        boolean userLoggedOut = !freeContent && MixContentUtil.isNotLoggedIn(requireContext());
        if (freeContent || !userLoggedOut) {
            if (freeContent) {
                openContent(item, position);
            } else {
                if (App.isGooglePlayServicesAvailable()) {
                    SubscriptionHelper.checkSubscription(getBaseActivity(), isSubscribed -> {
                        if (isSubscribed) {
                            openContent(item, position);
                        } else {
                            SubscriptionPurchaseBottomSheet.newBuilder(getBaseActivity())
                                    .setOnDismissDialogListener(() -> {
                                        if (SubscriptionHelper.getInstance(getBaseActivity()).isSubscribed()) {
                                            openContent(item, position);
                                        }
                                    }).show();
                        }
                    });
                }
            }
        } else {
            MixContentUtil.showLoginDialog(R.string.sign_in_to_view_premium_content, getBaseActivity());
        }
    }

    /**
     * Opens the options sheet for an item. The callback reloads the selected playlist from the
     * cache, so changes made in the sheet show up in both the feed and the spinner's entry.
     */
    @Override
    public void onClickOptionsButton(MixContentModel item, MixViewHolder viewHolder) {

        if (!item.getFeedId().isEmpty()) {
            // The shared tab settings are changed in place to the item's feed, with downloads
            // turned on, before they go to the sheet.
            mixTab.setFeed(item.getFeedId());
            mixTab.setDownloads(true);

            MixContentUtil.createOptionsSheet(mixTab, item, feedAdapter, feedContentList, viewHolder,
                    getBaseActivity(), () -> {

                        // Looks up whichever playlist is selected when the callback runs, which
                        // can differ from the one selected when the sheet opened.
                        PlayListEntity currentPlaylist = (PlayListEntity) binding.spinner.getAdapter().getItem(binding.spinner.getSelectedItemPosition());
                        List<MixContentModel> playlistById = PlayListDbCache.getInstance().getPlaylistById(currentPlaylist.getPlayListId());
                        feedAdapter.updateFeedList(playlistById);

                        currentPlaylist.setMixContentModelList(playlistById);
                        playlistAdapter.updateItem(currentPlaylist);

                    });
        } else {
            showToast(R.string.sentence_something_wrong);
        }
    }

    /**
     * Returns false and shows the login dialog for a logged-out user. Otherwise it sends a
     * thumbs-up reaction, or deletes the reaction when reactPositively is false, and returns true.
     */
    @Override
    public boolean onReact(MixContentModel item, boolean reactPositively) {
        if (MixContentUtil.isNotLoggedIn(requireContext())) {
            MixContentUtil.showLoginDialog(R.string.sign_in_to_react_mix_content, getBaseActivity());
            return false;
        }

        if (reactPositively) {
            MixContentReaction reaction = new MixContentReaction();
            reaction.setReactionText("👍");
            reaction.setMixedFeedReactionId(item.getId());

            mixContentViewModel.react(item.getId(), reaction);
        } else {
            mixContentViewModel.deleteReaction(item.getId());
        }

        return true;
    }

    /**
     * Items with no content type are ignored. Only "Audio" items start playback; other types only
     * unmark the current row.
     */
    private void openContent(MixContentModel item, final int adapterPosition) {
        String contentType = item.getContentType();

        if (contentType == null) {
            return;
        }

        // If there's a playing item but it is not the current item, mark the other item as not playing.
        int playingItemPosition = getPlayingAudioItemPosition();
        if (playingItemPosition != -1 && adapterPosition != playingItemPosition) {
            notifyAudioItemChange(playingItemPosition, false);
        }

        if ("Audio".equals(contentType)) {
            // Tapping the playing row toggles it: pause when playing, resume through the
            // PlaybackFragment when paused.
            if (adapterPosition == playingItemPosition) {
                if (isPlayingAudio) {
                    pauseAudio();
                } else {
                    // If we were paused, continue playing.
                    PlaybackFragment fragment = getPlaybackFragment();
                    if (fragment != null) {
                        fragment.resumePodcastPlayback();
                    }
                }
            } else {
                // If the stored previous position still holds the playing id, that row is unmarked
                // and the position cleared before the new item starts.
                if (previousPlayingAudioItemPosition != -1 && (Objects.requireNonNull(Objects.requireNonNull(Objects.requireNonNull(feedContentList.get(previousPlayingAudioItemPosition).getMeta()).getContent()).get(0).getId())).equals(playingAudioItemId)) {
                    notifyAudioItemChange(previousPlayingAudioItemPosition, false);
                    previousPlayingAudioItemPosition = -1;
                }
                playAudio(item);
            }
        }
    }

    /**
     * Stops any current playback, refuses to start online-only content while offline, then
     * broadcasts the new item, fills the PlaybackFragment and starts the stream list.
     */
    private void playAudio(MixContentModel item) {

        PlaybackFragment playbackFragment = getPlaybackFragment();
        if (playbackFragment == null) {
            Toast.makeText(getApplicationContext(), R.string.toast_unable_to_play_audio, Toast.LENGTH_SHORT).show();
            return;
        }

        // Earlier playback is stopped first, so two streams are never started together.
        if (isPlayingAudio || playbackFragment.isPlaying()) {
            playbackFragment.stopPlayback();
        }

        boolean isDownloaded = MixDownloadUtil.isDownloaded(item);

        // Do not allow to start playing if we are not connected to internet and content is not downloaded.
        if (!isDownloaded && !NetworkUtils.isOnline(getApplicationContext())) {
            // The tapped row is unmarked and a RETRY action calls this method again with the same
            // item.
            notifyAudioItemChange(feedContentList.indexOf(item), false);

            Snackbar.make(binding.getRoot(), R.string.network_connectivity_error, Snackbar.LENGTH_SHORT)
                    .setAction("RETRY", v -> playAudio(item)).show();
            return;
        }

        // The id is broadcast twice. The second broadcast, NOTIFY_ITEM_CHANGED, is also caught by
        // this fragment's receiver, which marks the row as playing.
        Intent intent = new Intent("za.co.immedia.fabrik.thevoiceofthecape.action.UPDATE_MIX_PLAYING_ITEM_ID");
        intent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", Objects.requireNonNull(Objects.requireNonNull(item.getMeta()).getContent()).get(0).getId());
        sendBroadcast(intent);

        Intent mixIntent = new Intent("za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_CHANGED");
        mixIntent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", Objects.requireNonNull(Objects.requireNonNull(item.getMeta()).getContent()).get(0).getId());
        mixIntent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING", true);
        sendBroadcast(mixIntent);


        // Set after the broadcasts are sent. Broadcasts are delivered to the receiver later on the
        // main thread, after this method has returned.
        playingAudioItemId = Objects.requireNonNull(item.getMeta().getContent()).get(0).getId();

        Intent playerIntent = new Intent("za.co.immedia.fabrik.thevoiceofthecape.action.UPDATE_PLAYBACK_BAR_VISIBILITY");
        playerIntent.putExtra("za.co.immedia.alchemy.extra.SHOW_PLAYBACK_BAR", true);
        sendBroadcast(playerIntent);

        playbackFragment.setPodcastId(item.getMeta().getContent().get(0).getId());

        playbackFragment.setPlayingItemFragment(TelemetryOrigin.MyPlayList.toString());

        // Once the id is set, the item's own feed, telemetry and UI are copied into the shared tab
        // settings, with REWIND as the default UI, and passed to the player.
        if (getPlayingAudioItemPosition() != -1) {
            MixContentModel mixItem = feedContentList.get(getPlayingAudioItemPosition());
            mixTab.setFeed(mixItem.getFeedId());
            mixTab.setTelemetry(mixItem.getRewindTelemetry());
            mixTab.setUI(mixItem.getUI() != null ? mixItem.getUI() : MixUI.REWIND);
            playbackFragment.setMixTab(mixTab);
        }

        List<Stream> streams = buildStreamResponseList(item);

        playbackFragment.setAudioStreamResponseList(streams);

        ApplicationUtilsKt.setAudioPlayingScreen(requireContext(), "feedId", "playlist");

        // Whether the item is downloaded decides between local and streamed playback here, as it
        // did in the offline check above.
        playbackFragment.startPlayback(streams, false, isDownloaded, 0);

        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(requireContext());

        // The current order is saved as the sorted playlist. If shuffle is on in preferences, a
        // shuffled list is built from it as well.
        PlayListUtilsKt.createSortedPlayList(requireContext(), feedContentList);

        if (sharedPreferenceManager.getBoolean("PLAYLIST_SHUFFLE")) {
            PlayListUtilsKt.createShuffleAudioList(requireContext());
        }
    }

    /**
     * Does nothing unless playing. It clears the flag and row mark first, then asks the
     * PlaybackFragment to pause.
     */
    private void pauseAudio() {
        if (!isPlayingAudio) {
            return;
        }
        isPlayingAudio = false;
        int position = getPlayingAudioItemPosition();
        if (position != -1) {
            feedContentList.get(position).setPlaying(false);
            feedAdapter.notifyItemChanged(position);
        }

        PlaybackFragment fragment = getPlaybackFragment();
        if (fragment != null) {
            fragment.pausePlayback();
        }
    }

    /**
     * Builds the streams in play order: an active advert first when online, then the podcast. For
     * example, online with an active advert gives [advert, podcast], and offline with a download
     * gives [podcast] with type "Local".
     */
    private List<Stream> buildStreamResponseList(MixContentModel audio) {

        // Downloads are looked up by the item id, not by the content id used elsewhere for
        // matching rows.
        OfflineContent offlineContent = OfflineContentDbCache.getInstance().getSingle(audio.getId());

        boolean isDownloaded = offlineContent != null;


        List<Stream> result = new ArrayList<>();
        if (NetworkUtils.isOnline(getApplicationContext()) && mixAdvert != null && mixAdvert.getActive()) {
            result.add(MixContentUtil.getAdvertStream(mixAdvert));
        }

        PodcastStreamItem response = new PodcastStreamItem();
        Content contentItem = MixContentUtil.getContent(audio);

        // With no content entry, an empty list is returned, dropping any advert already added.
        if (contentItem == null) {
            return Collections.emptyList();
        }

        response.setTitle(contentItem.getTitle());
        response.setAuthor(contentItem.getAuthor());
        response.setLength(String.valueOf(contentItem.getLength()));

        // A downloaded item plays from its decrypted local path. Otherwise the content's HLS URL
        // is used.
        String streamUrl = isDownloaded ? offlineContent.getDecryptedPath() : contentItem.getHlsUrl();
        String streamType = isDownloaded ? "Local" : "HLS";

        response.setHlsUrl(streamUrl);
        response.setType(streamType);

        result.add(response);

        StreamMetadata metadata = new StreamMetadata();
        metadata.setDescription(contentItem.getDescription());
        // Uses the content image's thumbnail, which getImage must supply.
        metadata.setImage(contentItem.getImage().getThumbnail());

        response.setMetadata(metadata);
        return result;
    }

    /**
     * Returns null when the fragment is detached or the activity holds no fragment with the tag
     * "PlaybackFragment". Every caller checks for null.
     */
    private PlaybackFragment getPlaybackFragment() {
        if (getActivity() == null) return null;
        return (PlaybackFragment) getActivity().getSupportFragmentManager().findFragmentByTag("PlaybackFragment");
    }

    /**
     * Marks the row of the podcast the PlaybackFragment is playing, if that podcast is in the
     * current list. It returns early when the row is already marked, so the player listener is not
     * added again.
     */
    private void checkIfAudioIsPlayingOnReload() {
        if (feedAdapter == null) return;

        PlaybackFragment playbackFragment = getPlaybackFragment();
        if (playbackFragment != null && playbackFragment.isPlaying() && playbackFragment.getPodcastId() != null) {
            String podcastId = playbackFragment.getPodcastId();

            for (int i = 0; i < feedContentList.size(); i++) {
                if (feedContentList.get(i).getMeta().getContent().get(0).getId().equals(podcastId)) {
                    if (feedContentList.get(i).getPlaying())
                        return;
                    // Registered before the state is set, so later pause and stop callbacks reach
                    // this fragment.
                    RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this, "playlist", false);

                    isPlayingAudio = true;
                    playingAudioItemId = podcastId;
                    notifyAudioItemChange(i, true);
                    break;
                }
            }
        }
    }

    /**
     * Scans the list for the row whose first content id equals playingAudioItemId. It returns -1
     * when the id is null or not present.
     */
    public int getPlayingAudioItemPosition() {
        if (playingAudioItemId == null) {
            return -1;
        }
        for (int position = 0; position < feedContentList.size(); position++) {
            String mixContentModelContentId = Objects.requireNonNull(Objects.requireNonNull(feedContentList.get(position).getMeta())
                    .getContent()).get(0).getId();
            if (playingAudioItemId.equals(mixContentModelContentId)) {
                return position;
            }
        }
        return -1;
    }

    /**
     * A position of -1 is ignored, so callers can pass getPlayingAudioItemPosition() straight in.
     */
    private void notifyAudioItemChange(final int position, final boolean isPlaying) {
        if (position == -1) return;
        feedContentList.get(position).setPlaying(isPlaying);
        feedAdapter.notifyItemChanged(position);
    }

    private void setPreviouslyPlayingAudioItemPosition(final int position) {
        this.previousPlayingAudioItemPosition = position;
    }

    @Override
    public void onPlaybackError() {
        showToast(R.string.toast_audio_not_available);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers four actions again. NOTIFY_ITEM_REMOVED_FROM_PLAYLIST is among those
        // registered in onCreate but not added here.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_CHANGED");
        intentFilter.addAction("za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.started");
        intentFilter.addAction("za.co.immedia.fabrik.thevoiceofthecape.action_resume");
        intentFilter.addAction("za.co.immedia.fabrik.thevoiceofthecape.action_pause");
        registerReceiver(broadcastReceiver, intentFilter);

        // Reloads the playlists, since they may have changed while the fragment was away, then
        // subscribes to the player again.
        initSpinner();
        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this, "playlist", false);
    }

    @Override
    public boolean checkForStreamData(RewindPlaybackState.StreamType streamType) {
        // Returns false for every stream type.
        return false;
    }

    /**
     * After a drag, the whole current order is saved as the sorted playlist, as long as the feed
     * is not empty.
     */
    @Override
    public void onItemMove(int from, int to, boolean isShuffleActive) {
        if (feedAdapter != null) {
            if (feedAdapter.getItemCount() > 0) {
                PlayListUtilsKt.createSortedPlayList(requireContext(), feedContentList);
            }
        }
    }
}
