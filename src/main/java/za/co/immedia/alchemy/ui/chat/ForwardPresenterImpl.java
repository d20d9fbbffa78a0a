/*
 * Validates and sends a message being forwarded to a group. sendChat shows the loader, subscribes
 * to the network call and adds that subscription to the shared CompositeSubscription, so whoever
 * owns the composite can cancel a send in flight. Both the success path and the error path stop
 * the loader before reporting.
 */
package za.co.immedia.alchemy.ui.chat;

import android.os.Handler;
import android.os.Looper;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.interfaces.ForwardPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ForwardView;

/**
 * Sends a forwarded message to its group and reports the outcome to the view, on the main thread.
 */
public class ForwardPresenterImpl implements ForwardPresenter {
    private final ForwardView mForwardView;
    private final NetworkManager mNetworkManager;
    private final CompositeSubscription mCompositeSubscription;

    public ForwardPresenterImpl(ForwardView forwardView, NetworkManager networkManager, CompositeSubscription compositeSubscription) {
        mForwardView = forwardView;
        mNetworkManager = networkManager;
        mCompositeSubscription = compositeSubscription;
    }

    /**
     * A message of only white space is not sent.
     */
    @Override
    public boolean isChatMessageValid(String message) {
        // For example, null, "" and "   " give false, while " hi " gives true.
        return message != null && !message.trim().isEmpty();
    }

    @Override
    public void sendChat(SendChatRequest sendChatRequest) {
        mForwardView.startLoading();
        // The group id comes from the request itself. Results are moved to the main looper through
        // a Handler-backed scheduler because the view callbacks touch the UI.
        mCompositeSubscription.add(mNetworkManager.sendChatMessage(sendChatRequest.getGroupId(), sendChatRequest)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(response -> {
                    mForwardView.stopLoading();
                    mForwardView.onSuccess();
                }, e -> {
                    mForwardView.stopLoading();
                    mForwardView.showErrorMessage(e);
                }));
    }
}
