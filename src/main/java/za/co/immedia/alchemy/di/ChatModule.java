/*
 * Binds the chat screen's view, presenter and interactor around one ChatView passed in at
 * construction. The presenter is the hub: it is exposed both as ChatPresenter for the view and as
 * ChatInteractorListener for the interactor, so interactor results flow back to the object the
 * view talks to. The presenter takes a Provider of the interactor, which lets the loop from
 * presenter to interactor to listener and back to presenter be built, since the interactor is only
 * created when the presenter asks for it.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.ChatInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@dagger.Module
public class ChatModule {

    private ChatView mChatView;

    public ChatModule(ChatView chatView) {
        mChatView = chatView;
    }

    @Provides
    ChatView provideChatView() {
        return mChatView;
    }

    @Provides
    ChatInteractor providesChatInteractor(ChatInteractorListener chatInteractorListener, NetworkManager networkManager,
                                          javax.inject.Provider<CompositeSubscription> compositeSubscriptionProvider,
                                          MediaHelper mediaHelper) {
        return new ChatInteractorImpl(chatInteractorListener, networkManager, compositeSubscriptionProvider, mediaHelper);
    }

    /**
     * The scope lets the listener and presenter bindings below share one presenter within the
     * component; without it each would receive a separate instance.
     */
    @ActivityScope
    @Provides
    ChatPresenterImpl provideChatPresenterImpl(ChatView chatView, javax.inject.Provider<ChatInteractor> chatInteractorProvider,
                                               UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper,
                                               Context context, FileHelper fileHelper, DateFormatHelper dateFormatHelper,
                                               ResourceHelper resourceHelper) {
        return new ChatPresenterImpl(chatView, chatInteractorProvider, userAccountInteractor, settingsHelper, context, fileHelper, dateFormatHelper, resourceHelper);
    }

    @Provides
    ChatInteractorListener provideChatInteractorListener(ChatPresenterImpl chatPresenter) {
        return chatPresenter;
    }

    @Provides
    ChatPresenter providesChatPresenter(ChatPresenterImpl chatPresenter) {
        return chatPresenter;
    }
}
