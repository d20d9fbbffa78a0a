/*
 * Wires the chat thread screen from three things: the view handed to the constructor, an
 * activity-scoped presenter, and a chat interactor that reports back to that same presenter. The
 * presenter object is bound three ways, as ChatThreadPresenterImpl, ChatThreadPresenter and
 * ChatInteractorListener, so within one scope the view's presenter and the interactor's listener
 * are one instance. The presenter and the interactor depend on each other. The presenter receives
 * the interactor through a Provider, so the presenter is built first and an interactor is only
 * created when the presenter asks for it.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.ChatThreadInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.ChatThreadInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.ChatThreadPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadView;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@dagger.Module
public class ChatThreadModule {
    private final ChatThreadView mChatThreadView;

    public ChatThreadModule(ChatThreadView chatThreadView) {
        this.mChatThreadView = chatThreadView;
    }

    @Provides
    ChatThreadView provideChatView() {
        return mChatThreadView;
    }

    @Provides
    ChatThreadInteractor providesChatInteractor(ChatInteractorListener chatInteractorListener, NetworkManager networkManager, Provider<CompositeSubscription> compositeSubscription, MediaHelper mediaHelper) {
        return new ChatThreadInteractorImpl(
                chatInteractorListener,
                networkManager,
                compositeSubscription,
                mediaHelper);
    }

    @Provides
    @ActivityScope
    ChatThreadPresenterImpl provideChatPresenterImpl(
            ChatThreadView chatView,
            Provider<ChatThreadInteractor> chatInteractor,
            UserAccountInteractor userAccountInteractor,
            SettingsHelper settingsHelper,
            Context context,
            FileHelper fileHelper,
            DateFormatHelper dateFormatHelper,
            ResourceHelper resourceHelper) {
        return new ChatThreadPresenterImpl(chatView, chatInteractor, userAccountInteractor, settingsHelper, context, fileHelper, dateFormatHelper, resourceHelper);
    }

    @Provides
    ChatInteractorListener provideChatInteractorListener(ChatThreadPresenterImpl chatPresenterImpl) {
        return chatPresenterImpl;
    }

    @Provides
    ChatThreadPresenter providesChatPresenter(ChatThreadPresenterImpl chatPresenterImpl) {
        return chatPresenterImpl;
    }

}
