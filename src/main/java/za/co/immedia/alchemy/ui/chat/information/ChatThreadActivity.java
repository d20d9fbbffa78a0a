/*
 * Declares the chat thread screen's own dependencies on top of BaseActivity's: a subscription
 * holder, a presenter and a file helper.
 */
package za.co.immedia.alchemy.ui.chat.information;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * A chat thread; ChatThreadActivity_MembersInjector fills its presenter and helpers.
 */
public class ChatThreadActivity extends BaseActivity {
    /**
     * Package-private so the injector in this package can assign it directly. It stays null until
     * injection runs.
     */
    @Inject
    CompositeSubscription mCompositeSubscription;

    @Inject
    ChatThreadPresenter mChatPresenter;

    @Inject
    FileHelper fileHelper;

    @Override
    protected void setupComponent(AlchemyComponent component) {
    }
}
