/*
 * Builds the root dependency graph from a single AlchemyModule. Builder takes the module and
 * build() requires it. The constructor stores the module and creates two Provider objects before
 * any injection can run. Each inject overload that has work passes its target to a private injectX
 * method, which fills fields through MembersInjector setters. The values come from private getters
 * that chain provide calls; for example, NetworkManager is built from four gateways that need the
 * context, SettingsHelper and TenantConfigurationHelper. Only the module and the two providers are
 * held, so every getter call repeats its whole provide chain.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hwangjr.rxbus.Bus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyStaticGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyTokenGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideCompositeSubscriptionFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideDialogHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseInstanceIdFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGeneralHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideImageLoaderFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.service.WebSocketService_MembersInjector;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService_MembersInjector;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseDialogFragment;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.base.BasePopupWindow;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

public final class DaggerAlchemyComponent implements AlchemyComponent {
  /**
   * Set once in initialize(). It is passed as a Provider rather than an instance, so the Firebase
   * network manager provider decides when to call get().
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  /**
   * Created and handed on exactly like the FirebaseInstanceId provider above.
   */
  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private final AlchemyModule alchemyModule;

  /**
   * The module must be assigned and initialize() must finish before any getter runs. Until then,
   * getFirebaseNetworkManager would pass null providers.
   */
  private DaggerAlchemyComponent(AlchemyModule alchemyModuleParam) {
    this.alchemyModule = alchemyModuleParam;
    initialize(alchemyModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * SettingsHelper needs both the context and Gson from the module. Several getters call this, so
   * a single getUserAccountInteractor call reaches it twice: once through the authorized gateway
   * and once directly.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Same two-step chain as in the About component: a UrlHelper provide call feeds the
   * tenant-configuration provider.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Three levels deep: the token gateway needs TenantConfigurationHelper, which needs UrlHelper.
   * Each call repeats all three provide calls.
   */
  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * The authorized gateway needs SettingsHelper, which is built anew for each call here.
   */
  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // Each call builds four gateways, and through them a TokenApi chain and a SettingsHelper
    // chain, before the network manager provider runs. The argument order follows
    // provideNetworkManager's parameter list.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Passes the Provider fields rather than calling get(), so no FirebaseInstanceId or
    // SmsRetrieverClient is obtained by this line itself.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Worked count for one call: getNetworkManager (four gateways, one TokenApi chain, one
   * SettingsHelper), then a second SettingsHelper, then a FirebaseNetworkManager. That makes two
   * SettingsHelper provide calls in total.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * create() only wraps the module in a factory; the provide methods run when the consumer calls
   * get().
   */
  private void initialize(final AlchemyModule alchemyModuleParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  @Override
  public void inject(App app) {
  }

  @Override
  public void inject(Bus mBus) {
  }

  @Override
  public void inject(Context context) {
  }

  @Override
  public void inject(WebSocketService webSocketService) {
    // Delegates so the field-setting steps live in one private method that returns the instance.
    injectWebSocketService(webSocketService);
  }

  @Override
  public void inject(NetworkManager networkManager) {
  }

  @Override
  public void inject(RewindMediaPlayerService mediaPlayerService) {
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    // Dependencies reach BaseFragment through these field setters.
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
  }

  @Override
  public void inject(BasePopupWindow basePopupWindow) {
  }

  @Override
  public void inject(PanicButtonPresenterImpl panicButtonPresenter) {
  }

  @Override
  public void inject(DialBoardPresenterImpl dialBoardPresenter) {
  }

  @Override
  public void inject(SupportPresenterImpl supportPresenter) {
  }

  @Override
  public void inject(AlchemyUpdatePushTokenService alchemyUpdatePushTokenService) {
    injectAlchemyUpdatePushTokenService(alchemyUpdatePushTokenService);
  }

  @Override
  public void inject(AlchemyFirebaseMessagingService alchemyFirebaseMessagingService) {
    injectAlchemyFirebaseMessagingService(alchemyFirebaseMessagingService);
  }

  @Override
  public void inject(PushMessageBuilder pushMessageBuilder) {
  }

  @Override
  public void inject(TenantConfigurationHelper tenantConfigurationHelper) {
  }

  @Override
  public void inject(SettingsHelper settingsHelper) {
  }

  @Override
  public void inject(UrlHelper urlHelper) {
  }

  /**
   * Sets five fields. TenantConfigurationHelper is provided twice here: once inside
   * getUserAccountInteractor's TokenApi chain, and again for the tenant field. The service
   * therefore holds a helper from a separate provide call than the one its interactor's gateway
   * uses.
   */
  private WebSocketService injectWebSocketService(WebSocketService instance) {
    WebSocketService_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    WebSocketService_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
    WebSocketService_MembersInjector.injectMUrlHelper(instance, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
    WebSocketService_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    WebSocketService_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    return instance;
  }

  /**
   * The tenant helper goes to the field the setter names TenantConfigurationHelperEulaUrl. As with
   * WebSocketService, getUserAccountInteractor builds its own TenantConfigurationHelper, separate
   * from this one.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    return instance;
  }

  /**
   * The injected NetworkManager and the one inside the UserAccountInteractor come from two
   * independent getNetworkManager calls, each with its own four gateways.
   */
  private AlchemyUpdatePushTokenService injectAlchemyUpdatePushTokenService(AlchemyUpdatePushTokenService instance) {
    AlchemyUpdatePushTokenService_MembersInjector.injectMNetworkManager(instance, getNetworkManager());
    AlchemyUpdatePushTokenService_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    // CompositeSubscription comes from the module on each injection; this component keeps no
    // reference to it.
    AlchemyUpdatePushTokenService_MembersInjector.injectMCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    return instance;
  }

  /**
   * Only two fields are set: Gson and SettingsHelper, each from its own provide call.
   */
  private AlchemyFirebaseMessagingService injectAlchemyFirebaseMessagingService(AlchemyFirebaseMessagingService instance) {
    AlchemyFirebaseMessagingService_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    AlchemyFirebaseMessagingService_MembersInjector.injectSettingsHelper(instance, getSettingsHelper());
    return instance;
  }

  public static final class Builder {
    /**
     * The single requirement of this component; build() refuses to proceed without it.
     */
    private AlchemyModule alchemyModule;

    private Builder() {
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      // A null argument fails here with NullPointerException.
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public AlchemyComponent build() {
      // Throws IllegalStateException naming AlchemyModule.class if alchemyModule(...) was never
      // called, so the constructor never sees a null module.
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      return new DaggerAlchemyComponent(alchemyModule);
    }
  }
}
