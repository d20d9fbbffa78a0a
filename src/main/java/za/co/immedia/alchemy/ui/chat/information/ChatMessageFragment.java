/*
 * Declares the dependencies of the group chat message list on top of those BaseFragment supplies:
 * the presenter, the media, file and settings helpers, and a CompositeSubscription.
 */
package za.co.immedia.alchemy.ui.chat.information;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * A group's chat messages; ChatMessageFragment_MembersInjector fills its presenter and helpers.
 */
public class ChatMessageFragment extends BaseFragment {
    /**
     * Package-private so the injector in this package can assign it directly.
     */
    @Inject
    CompositeSubscription mCompositeSubscription;

    @Inject
    ChatPresenter mChatPresenter;

    @Inject
    MediaHelper mediaHelper;

    @Inject
    FileHelper fileHelper;

    @Inject
    SettingsHelper mSettingsHelper;
}
