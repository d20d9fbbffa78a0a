package za.co.immedia.alchemy.ui.playback.interfaces;

import java.util.List;

import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.home.HomeTab;

/**
 * What the playback presenter shows: the tenant's home tabs and its live stations.
 */
public interface PlaybackView {

    void onHomeTabsLoaded(List<HomeTab> tabs);

    void onLiveStreamsLoaded(List<LiveResponse> liveResponses);

    void onLoadFailed(Throwable error);
}
