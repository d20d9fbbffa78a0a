/*
 * Kotlin counterpart of the chat message fragment. It declares the same five dependencies as
 * lateinit properties, alongside those inherited from BaseFragment.
 */
package za.co.immedia.alchemy.ui.chat.information

import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter
import za.co.immedia.alchemy.utils.FileHelper
import za.co.immedia.alchemy.utils.MediaHelper
import za.co.immedia.alchemy.utils.settings.SettingsHelper

/**
 * A group's chat messages (Kotlin); ChatMessageKtFragment_MembersInjector fills its presenter and
 * helpers.
 */
class ChatMessageKtFragment : BaseFragment() {
    /**
     * Because these are lateinit, reading one before injection throws
     * UninitializedPropertyAccessException instead of yielding null.
     */
    @Inject
    lateinit var mCompositeSubscription: CompositeSubscription

    @Inject
    lateinit var mChatPresenter: ChatPresenter

    @Inject
    lateinit var mediaHelper: MediaHelper

    @Inject
    lateinit var fileHelper: FileHelper

    @Inject
    lateinit var mSettingsHelper: SettingsHelper
}
