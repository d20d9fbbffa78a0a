/*
 * Creates the chat presenter for the dependency graph by fetching each dependency from its
 * provider and handing them to ChatModule.provideChatPresenterImpl. The interactor is the
 * exception: it is passed on as a Provider, not fetched, so no ChatInteractor is built while the
 * presenter is being made. The static create and provideChatPresenterImpl methods let callers
 * build the factory, or the presenter, without the constructor or a factory instance.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class ChatModule_ProvideChatPresenterImplFactory implements Factory<ChatPresenterImpl> {
  private final ChatModule module;

  /**
   * Each Provider is asked again on every get(), so whether dependencies are shared depends on how
   * those providers are scoped, not on this class.
   */
  private final Provider<ChatView> chatViewProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<DateFormatHelper> dateFormatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ChatModule_ProvideChatPresenterImplFactory(ChatModule module,
      Provider<ChatView> chatViewProvider, Provider<ChatInteractor> chatInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<DateFormatHelper> dateFormatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.module = module;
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
  public ChatPresenterImpl get() {
    // Fetching the interactor here would need its listener, which is this very presenter, before
    // the presenter exists; passing the Provider defers that until the presenter calls get. Each
    // get() returns whatever the module builds, so any single-instance behaviour has to come from
    // a wrapper around this factory.
    return provideChatPresenterImpl(module, chatViewProvider.get(), chatInteractorProvider, userAccountInteractorProvider.get(), settingsHelperProvider.get(), contextProvider.get(), fileHelperProvider.get(), dateFormatHelperProvider.get(), resourceHelperProvider.get());
  }

  public static ChatModule_ProvideChatPresenterImplFactory create(ChatModule module,
      Provider<ChatView> chatViewProvider, Provider<ChatInteractor> chatInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<SettingsHelper> settingsHelperProvider, Provider<Context> contextProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<DateFormatHelper> dateFormatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ChatModule_ProvideChatPresenterImplFactory(module, chatViewProvider, chatInteractorProvider, userAccountInteractorProvider, settingsHelperProvider, contextProvider, fileHelperProvider, dateFormatHelperProvider, resourceHelperProvider);
  }

  public static ChatPresenterImpl provideChatPresenterImpl(ChatModule instance,
      ChatView chatView, Provider<ChatInteractor> chatInteractorProvider,
      UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper, Context context,
      FileHelper fileHelper, DateFormatHelper dateFormatHelper,
      ResourceHelper resourceHelper) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null presenter never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideChatPresenterImpl(chatView, chatInteractorProvider, userAccountInteractor, settingsHelper, context, fileHelper, dateFormatHelper, resourceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
