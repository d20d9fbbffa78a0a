/*
 * Keeps the chat screen's collaborators for its presenter logic. These are the view it reports to,
 * a lazily resolved chat interactor, a Context, and the user account, settings, file, date-format
 * and resource helpers. It also implements ChatInteractorListener, so the same object can be
 * handed to an interactor as the listener for its results.
 */
package za.co.immedia.alchemy.ui.chat;

import android.content.Context;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * The chat presenter, built by ChatModule. The interactor is read from its provider
 * only after construction.
 */
public class ChatPresenterImpl implements ChatPresenter, ChatInteractorListener {
    private final ChatView mView;
    /**
     * A Provider defers creating the interactor until get() is called, so building the presenter
     * does not need an interactor to exist yet. Whether repeated get() calls return one instance
     * is up to the provider.
     */
    private final Provider<ChatInteractor> mInteractorProvider;
    private final UserAccountInteractor mUserAccountInteractor;
    private final SettingsHelper mSettingsHelper;
    private final Context mContext;
    private final FileHelper mFileHelper;
    private final DateFormatHelper mDateFormatHelper;
    private final ResourceHelper mResourceHelper;

    public ChatPresenterImpl(ChatView view, Provider<ChatInteractor> interactorProvider, UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper, Context context, FileHelper fileHelper, DateFormatHelper dateFormatHelper, ResourceHelper resourceHelper) {
        mView = view;
        mInteractorProvider = interactorProvider;
        mUserAccountInteractor = userAccountInteractor;
        mSettingsHelper = settingsHelper;
        mContext = context;
        mFileHelper = fileHelper;
        mDateFormatHelper = dateFormatHelper;
        mResourceHelper = resourceHelper;
    }
}
