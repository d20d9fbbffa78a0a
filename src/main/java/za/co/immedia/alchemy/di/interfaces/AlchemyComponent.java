/*
 * Declares the app-wide injector over AlchemyModule. Each inject method fills the injectable
 * members of one kind of object, from services and presenters to helpers. Because the component is
 * @Singleton, bindings in AlchemyModule that are also marked @Singleton are kept once per
 * component instance. It declares no provision methods, so components that depend on it receive no
 * bindings from it.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import com.hwangjr.rxbus.Bus;

import javax.inject.Singleton;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService;
import za.co.immedia.alchemy.ui.base.BaseDialogFragment;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.base.BasePopupWindow;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * The app-wide component, built once by App. Overloads bind by static type.
 */
@Singleton
@dagger.Component(modules = AlchemyModule.class)
public interface AlchemyComponent {

    void inject(App app);

    void inject(Bus bus);

    /**
     * Fills only members found on Context and its supertypes. An App held in a variable typed
     * Context resolves to this overload, not inject(App), so App's own fields stay unset.
     */
    void inject(Context context);

    void inject(WebSocketService webSocketService);

    void inject(NetworkManager networkManager);

    void inject(RewindMediaPlayerService mediaPlayerService);

    /**
     * Called with a BaseFragment-typed reference, this fills only BaseFragment's members. A
     * subclass such as CompetitionFragment gets its own fields from CompetitionComponent instead.
     */
    void inject(BaseFragment baseFragment);

    void inject(BaseDialogFragment baseDialogFragment);

    void inject(BasePopupWindow basePopupWindow);

    void inject(PanicButtonPresenterImpl panicButtonPresenter);

    void inject(DialBoardPresenterImpl dialBoardPresenter);

    void inject(SupportPresenterImpl supportPresenter);

    void inject(AlchemyUpdatePushTokenService alchemyUpdatePushTokenService);

    void inject(AlchemyFirebaseMessagingService alchemyFirebaseMessagingService);

    void inject(PushMessageBuilder pushMessageBuilder);

    void inject(TenantConfigurationHelper tenantConfigurationHelper);

    void inject(SettingsHelper settingsHelper);

    void inject(UrlHelper urlHelper);
}
