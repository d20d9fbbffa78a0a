/*
 * Binds RewindMediaPlayerService on the application context in onCreate and unbinds it in
 * onDestroy. While unbound it defers at most one command until the connection arrives.
 * startPlayback sets the queue and index, and playStream fills the RewindPlaybackState singleton
 * from the current Stream, then starts the service with ACTION_PLAY. Each ACTION_PLAYBACK_ENDED
 * broadcast advances the index, and the same receiver shows or hides the title view on visibility
 * broadcasts. Presenter results arrive through PlaybackView: tabs go to HomeActivity, and live
 * stations are kept for getMultiStreamResponses.
 */
package za.co.immedia.alchemy.ui.playback;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.PlaybackModule;
import za.co.immedia.alchemy.di.interfaces.DaggerPlaybackComponent;
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.rewind.model.Stream;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.home.HomeTab;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;
import za.co.immedia.alchemy.utils.Constants;

/**
 * The playback bar of the home screen and the app's way to the media service: it binds the
 * service, plays a queue of streams through it (an advert first, then the item) and shows the title
 * of what plays. Its presenter also loads the home tabs and the live stations.
 */
public class PlaybackFragment extends BaseFragment implements PlaybackView {

    PlaybackPresenter playbackPresenter;
    Provider<CompositeSubscription> compositeSubscriptionProvider;

    /**
     * This final list is refilled in place by onLiveStreamsLoaded, so a reference obtained from
     * getMultiStreamResponses also sees later loads.
     */
    private final List<LiveResponse> multiStreamResponses = new ArrayList<>();
    /**
     * Holds the current queue. startPlayback and setAudioStreamResponseList store the caller's
     * list itself, so later changes to that list change the queue.
     */
    private List<Stream> audioStreamResponseList = new ArrayList<>();
    /**
     * Index of the queue entry now playing. Once it reaches the list size, playStream does
     * nothing.
     */
    private int streamIndex;
    private String podcastId;
    private String playingItemFragment;
    private MixedTabSettings mixTab;
    /**
     * Kept in a field so onCreateView can show the title again after the view is recreated.
     */
    private String streamInfo = "";
    private TextView titleView;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected, which is why every call
     * on it goes through command.
     */
    private RewindMediaPlayerService service;
    /**
     * Holds a single deferred call. A second command issued before binding replaces the first, so
     * only the latest one runs.
     */
    private Runnable pendingCommand;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((RewindMediaPlayerService.MediaPlayerServiceBinder) binder).getService();
            // The command deferred while unbound runs once, then is cleared so a reconnect does
            // not repeat it.
            if (pendingCommand != null) {
                pendingCommand.run();
                pendingCommand = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Constants.ACTION_PLAYBACK_ENDED.equals(intent.getAction())) {
                // The advert ended: the next stream of the queue plays.
                if (streamIndex + 1 < audioStreamResponseList.size()) {
                    streamIndex++;
                    playStream();
                }
            } else if (titleView != null) {
                // Any other action registered in onCreate is the visibility update. The extra
                // defaults to false, so a broadcast without it hides the bar.
                titleView.setVisibility(intent.getBooleanExtra("za.co.immedia.alchemy.extra.SHOW_PLAYBACK_BAR", false) ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerPlaybackComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(requireContext()))
                .playbackModule(new PlaybackModule(this))
                .build()
                .inject(this);
        // The bind and the unbind in onDestroy use the same application context, as Android
        // requires. BIND_AUTO_CREATE creates the service if it is not already running.
        getApplicationContext().bindService(new Intent(getApplicationContext(), RewindMediaPlayerService.class), connection, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter(Constants.ACTION_PLAYBACK_ENDED);
        filter.addAction(Constants.ACTION_UPDATE_PLAYBACK_BAR_VISIBILITY);
        // One receiver handles both actions and tells them apart by getAction.
        registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a TextView, since it is cast and used as the whole bar.
        titleView = (TextView) inflater.inflate(R.layout.fragment_playback, container, false);
        // Shows a title that may have been set while there was no view.
        titleView.setText(streamInfo);
        return titleView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both loads start each time the view is created, so a recreated view loads the tabs and
        // stations again.
        playbackPresenter.loadHomeTabs();
        playbackPresenter.loadLiveStreams();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter unsubscribes its interactor here, so no result reaches the destroyed
        // fragment.
        playbackPresenter.onDestroy();
        unregisterReceiver(receiver);
        getApplicationContext().unbindService(connection);
    }

    @Override
    public void onHomeTabsLoaded(List<HomeTab> tabs) {
        // Tabs are shown only when the host is HomeActivity. In any other host they are dropped.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showTabs(tabs);
        }
    }

    @Override
    public void onLiveStreamsLoaded(List<LiveResponse> liveResponses) {
        // Clear and addAll keep the same list instance instead of replacing it.
        multiStreamResponses.clear();
        multiStreamResponses.addAll(liveResponses);
    }

    @Override
    public void onLoadFailed(Throwable error) {
        showToast(R.string.sentence_something_wrong);
    }

    /**
     * Plays the queue from the given entry.
     */
    public void startPlayback(List<Stream> streams, boolean isLive, boolean isDownloaded, int index) {
        audioStreamResponseList = streams;
        streamIndex = index;
        playStream();
    }

    /**
     * Fills the shared playback state from the current queue entry, hands it to the service and
     * starts the service with ACTION_PLAY.
     */
    private void playStream() {
        // An index at or past the end, as with an empty list, plays nothing.
        if (streamIndex >= audioStreamResponseList.size()) {
            return;
        }
        Stream stream = audioStreamResponseList.get(streamIndex);
        // This one state instance is written here and handed to the service below. Each call
        // overwrites the previous stream's values.
        RewindPlaybackState state = RewindPlaybackState.getInstance();
        state.setStreamUrl(stream.getUrl());
        // Only a type equal to "Local", case-sensitive, marks the stream as local media.
        state.setLocalMedia("Local".equals(stream.getType()));
        // The playback id comes from setPodcastId, not from the stream, so it must be set before
        // the entry plays.
        state.setPlaybackID(podcastId);
        // Every entry starts from position 0, including one reached by advancing the queue.
        state.setPlaybackPosition(0);
        // Any entry that is not a PodcastStreamItem is played as an advert and titled with the
        // advert string.
        if (stream instanceof PodcastStreamItem) {
            PodcastStreamItem item = (PodcastStreamItem) stream;
            state.setStreamType(RewindPlaybackState.StreamType.PODCAST);
            state.setPodcastTitle(item.getTitle());
            state.setPodcastArtist(item.getAuthor());
            // Missing metadata leaves both the description and the image null.
            state.setPodcastDescription(item.getMetadata() != null ? item.getMetadata().getDescription() : null);
            state.setPodcastImage(item.getMetadata() != null ? item.getMetadata().getImage() : null);
            streamInfo = item.getTitle();
        } else {
            state.setStreamType(RewindPlaybackState.StreamType.ADVERT);
            state.setAdvertTitle(getString(R.string.advert));
            streamInfo = getString(R.string.advert);
        }
        if (titleView != null) {
            titleView.setText(streamInfo);
        }
        // Sent after streamInfo is updated, so a receiver that reads getStreamInfo gets the new
        // title.
        sendBroadcast(new Intent(Constants.ACTION_PLAYING_AUDIO_TITLE_CHANGE));
        // The state is filled at once but handed to the service only once it is bound. If the
        // service is already bound, this runs immediately.
        command(() -> {
            service.setRewindPlaybackState(state);
            // Starting the service as well as binding it keeps it running as a started service
            // after this fragment unbinds.
            getApplicationContext().startService(new Intent(getApplicationContext(), RewindMediaPlayerService.class).setAction(Constants.ACTION_PLAY));
        });
    }

    public void pausePlayback() {
        // While unbound this replaces any pending play, so a pause issued before binding cancels
        // that play.
        command(() -> service.pausePlayback());
    }

    public void resumePodcastPlayback() {
        command(() -> service.resumePlayback());
    }

    public void stopPlayback() {
        command(() -> service.stopPlayback());
    }

    /**
     * Runs at once when the service is bound, else as soon as it is.
     */
    private void command(Runnable runnable) {
        // The runnable runs on the caller's thread.
        if (service != null) {
            runnable.run();
        } else {
            pendingCommand = runnable;
        }
    }

    public boolean isPlaying() {
        // Asks the player singleton directly rather than the bound service, so it answers even
        // before binding.
        return RewindMediaPlayerJ.getInstance().isPlaying();
    }

    public String getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public void setPlayingItemFragment(String playingItemFragment) {
        this.playingItemFragment = playingItemFragment;
    }

    public void setMixTab(MixedTabSettings mixTab) {
        this.mixTab = mixTab;
    }

    public void setAudioStreamResponseList(List<Stream> audioStreamResponseList) {
        this.audioStreamResponseList = audioStreamResponseList;
    }

    public String getStreamInfo() {
        return streamInfo;
    }

    public List<LiveResponse> getMultiStreamResponses() {
        return multiStreamResponses;
    }
}
