package za.co.immedia.alchemy.interactors.interfaces;

import java.util.List;

import rx.functions.Action1;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.home.HomeTab;

/**
 * Backend calls of the playback screens; results and errors arrive on the main thread.
 */
public interface PlaybackInteractor {

    void getHomeTabs(Action1<List<HomeTab>> onSuccess, Action1<Throwable> onError);

    void getLiveStreams(Action1<List<LiveResponse>> onSuccess, Action1<Throwable> onError);

    void unsubscribe();
}
