/*
 * Supplies a PlaybackFragment with base-fragment helpers, a playback presenter and a provider of
 * CompositeSubscription objects. Building goes through Builder, which requires a PlaybackModule,
 * an AlchemyModule and an AlchemyComponent. The constructor stores the two modules and then runs
 * initialize, which wraps three AlchemyModule methods in provider objects. The private get methods
 * call the module factories' static methods to assemble the settings, tenant configuration,
 * network and account objects, and injectPlaybackFragment uses them to fill the fragment's fields.
 */
package za.co.immedia.alchemy.di.interfaces;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;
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
import za.co.immedia.alchemy.di.PlaybackModule;
import za.co.immedia.alchemy.di.PlaybackModule_ProvidePlaybackInteractorFactory;
import za.co.immedia.alchemy.di.PlaybackModule_ProvidePlaybackPresenterFactory;
import za.co.immedia.alchemy.di.PlaybackModule_ProvidePlaybackViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment_MembersInjector;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds PlaybackFragment's dependencies from PlaybackModule and AlchemyModule. It keeps no
 * instances, so every injection asks the modules again for each object.
 */
public final class DaggerPlaybackComponent implements PlaybackComponent {
  /**
   * Set once in initialize and passed unchanged to the Firebase network manager, so fetching the
   * instance id is left to that manager's own get calls.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * The fragment receives this provider itself rather than a single subscription, so it can ask
   * for subscriptions later; each get goes through the module factory.
   */
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private final PlaybackModule playbackModule;

  private final AlchemyModule alchemyModule;

  private DaggerPlaybackComponent(PlaybackModule playbackModuleParam,
      AlchemyModule alchemyModuleParam, AlchemyComponent alchemyComponentParam) {
    this.playbackModule = playbackModuleParam;
    this.alchemyModule = alchemyModuleParam;
    // This must run here, before any injection can happen, because getUserAccountInteractor and
    // injectPlaybackFragment read the provider fields and would pass null otherwise.
    initialize(alchemyModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // Builds the manager from the application context plus four gateways. The context is requested
    // from the module five times, and the tenant configuration and settings helpers are rebuilt
    // for the token and authorized gateways on every call.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule),
        AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)),
        AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper()),
        AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper()),
        AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // Calls getNetworkManager and getSettingsHelper again, so one injection assembles the network
    // stack more than once. The Firebase manager receives the stored providers, not resolved
    // values.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(),
        AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider));
  }

  private PlaybackPresenter getPlaybackPresenter() {
    // The presenter gets its view from PlaybackModule. Its playback interactor is built from a new
    // NetworkManager call and a composite subscription fetched directly from the module, not
    // through the stored provider.
    return PlaybackModule_ProvidePlaybackPresenterFactory.providePlaybackPresenter(playbackModule,
        PlaybackModule_ProvidePlaybackViewFactory.providePlaybackView(playbackModule),
        PlaybackModule_ProvidePlaybackInteractorFactory.providePlaybackInteractor(playbackModule, getNetworkManager(), AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule)));
  }

  private void initialize(final AlchemyModule alchemyModuleParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
  }

  @Override
  public void inject(PlaybackFragment fragment) {
    // The returned instance is discarded, because injection works by setting fields on the
    // fragment that was passed in.
    injectPlaybackFragment(fragment);
  }

  private PlaybackFragment injectPlaybackFragment(PlaybackFragment instance) {
    // Base-fragment fields are filled first, then the playback presenter and the subscription
    // provider. Every line asks the module again, so Gson, the helpers and the account interactor
    // are shared with the presenter's dependencies only if the module returns the same objects.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule)));
    PlaybackFragment_MembersInjector.injectPlaybackPresenter(instance, getPlaybackPresenter());
    PlaybackFragment_MembersInjector.injectCompositeSubscriptionProvider(instance, provideCompositeSubscriptionProvider);
    return instance;
  }

  public static final class Builder {
    private PlaybackModule playbackModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder playbackModule(PlaybackModule playbackModule) {
      // A null argument is rejected here with an exception instead of being stored.
      this.playbackModule = Preconditions.checkNotNull(playbackModule);
      return this;
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    public PlaybackComponent build() {
      // The checks run in field order and throw IllegalStateException on the first one that is
      // still null. The setters already reject null, so a failure here means a setter was never
      // called.
      Preconditions.checkBuilderRequirement(playbackModule, PlaybackModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerPlaybackComponent(playbackModule, alchemyModule, alchemyComponent);
    }
  }
}
