/*
 * Builds ChatThreadPresenterImpl instances from a ChatThreadModule and one Provider per
 * dependency. get() resolves every provider except the chat interactor's, which is forwarded as a
 * Provider so the presenter can obtain interactors later. It then calls the static helper, which
 * delegates to the module and rejects a null result. The factory holds no instance of its own, so
 * each get() runs the module method again and yields a new presenter.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ChatThreadInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.chat.ChatThreadPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadView;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class ChatThreadModule_ProvideChatPresenterImplFactory implements Factory<ChatThreadPresenterImpl>
{
    /**
     * Module instance whose provideChatPresenterImpl does the actual construction.
     */
    private final ChatThreadModule module;
    private final Provider<ChatThreadView> chatViewProvider;
    /**
     * Never resolved here; it is handed to the presenter as is, so building the presenter does not
     * need a finished interactor.
     */
    private final Provider<ChatThreadInteractor> chatInteractorProvider;
    private final Provider<UserAccountInteractor> userAccountInteractorProvider;
    private final Provider<SettingsHelper> settingsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FileHelper> fileHelperProvider;
    private final Provider<DateFormatHelper> dateFormatHelperProvider;
    private final Provider<ResourceHelper> resourceHelperProvider;

    public ChatThreadModule_ProvideChatPresenterImplFactory(ChatThreadModule chatThreadModule, Provider<ChatThreadView> chatViewProvider, Provider<ChatThreadInteractor> chatInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider, Provider<DateFormatHelper> dateFormatHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {

        this.module = chatThreadModule;
        this.chatViewProvider = chatViewProvider;
        this.chatInteractorProvider = chatInteractorProvider;
        this.userAccountInteractorProvider = userAccountInteractorProvider;
        this.settingsHelperProvider = settingsHelperProvider;
        this.contextProvider = contextProvider;
        this.fileHelperProvider = fileHelperProvider;
        this.dateFormatHelperProvider = dateFormatHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    @Override
    public ChatThreadPresenterImpl get() {
        // All other providers are resolved now, in parameter order, so a failure to build any
        // dependency surfaces from this call before the module method runs.
        return provideChatPresenterImpl(module, chatViewProvider.get(), chatInteractorProvider, userAccountInteractorProvider.get(), settingsHelperProvider.get(), contextProvider.get(), fileHelperProvider.get(), dateFormatHelperProvider.get(), resourceHelperProvider.get());
    }

    /**
     * Only constructs the factory; no provider is resolved until get() is called.
     */
    public static ChatThreadModule_ProvideChatPresenterImplFactory create(ChatThreadModule chatThreadModule, Provider<ChatThreadView> chatViewProvider, Provider<ChatThreadInteractor> chatInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider, Provider<DateFormatHelper> dateFormatHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
        return new ChatThreadModule_ProvideChatPresenterImplFactory(chatThreadModule, chatViewProvider, chatInteractorProvider, userAccountInteractorProvider, settingsHelperProvider, contextProvider, fileHelperProvider, dateFormatHelperProvider, resourceHelperProvider);
    }

    /**
     * Usable without a factory instance; it passes its arguments straight to the module's
     * provideChatPresenterImpl.
     */
    public static ChatThreadPresenterImpl provideChatPresenterImpl(ChatThreadModule instance, ChatThreadView chatView, Provider<ChatThreadInteractor> chatInteractor, UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper, Context context, FileHelper fileHelper, DateFormatHelper dateFormatHelper, ResourceHelper resourceHelper) {

        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null, so a null presenter never reaches a consumer.
        return Preconditions.checkNotNull(instance.provideChatPresenterImpl(chatView, chatInteractor, userAccountInteractor, settingsHelper, context, fileHelper, dateFormatHelper, resourceHelper), "Cannot return null from a non-@Nullable @Provides method");

    }

}
