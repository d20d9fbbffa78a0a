/*
 * Fills the fields of the onboarding host activity and the feature-tour activity from
 * AlchemyModule and OnboardingModule through static provider calls; the component keeps no
 * instances of its own. Both inject paths first set the same five BaseActivity fields, then
 * differ. The host gets a presenter built from OnboardingModule alone. The feature tour gets a
 * presenter backed by a UserAccountInteractor, plus a SettingsHelper. That interactor needs the
 * full chain the private getters assemble, from the gateways up through getNetworkManager().
 * Callers obtain a builder, supply both modules and an AlchemyComponent, and call build() before
 * injecting.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.internal.Preconditions;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyStaticGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyTokenGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideDialogHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseInstanceIdFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGeneralHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.OnboardingModule;
import za.co.immedia.alchemy.di.OnboardingModule_ProvideOnboardingFeaturesPresenterFactory;
import za.co.immedia.alchemy.di.OnboardingModule_ProvideOnboardingPresenterFactory;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity;
import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity_MembersInjector;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity_MembersInjector;
import za.co.immedia.alchemy.ui.onboarding.features.interfaces.OnboardingFeaturesPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds the feature tour's and the onboarding host's dependencies from OnboardingModule and
 * AlchemyModule.
 */
public final class DaggerOnboardingComponent implements OnboardingComponent {
  private final AlchemyModule alchemyModule;

  private final OnboardingModule onboardingModule;

  private DaggerOnboardingComponent(AlchemyModule alchemyModuleParam, OnboardingModule onboardingModuleParam, AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.onboardingModule = onboardingModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SettingsHelper getSettingsHelper() {
    // A feature-tour injection reaches this getter three times, each a separate module call: under
    // the authorised gateway, in getUserAccountInteractor(), and for the activity's own field.
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    // Requests the URL helper again on each call; used both for the activity field and inside the
    // token gateway.
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private DialogHelper getDialogHelper() {
    // The general helper requested here is separate from the one later set on the activity's
    // GeneralHelper field.
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    // Built from the module's context, never from the activity being injected.
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private AlchemyGateway getAlchemyGateway() {
    // Needs only the context, with no settings or configuration helper, unlike the token and
    // authorised gateways.
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private TokenApi getTokenApi() {
    // Pulls in the tenant configuration helper, so each call also repeats the URL helper lookup.
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    // Pulls in getSettingsHelper(), which adds its own context and Gson lookups.
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // One NetworkManager needs six context requests: one directly, one for each of the four
    // gateways, and one in the settings helper under the authorised gateway.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Passes factories rather than values, so the instance id and SMS retriever client are not
    // obtained when this manager is built.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModule), AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModule));
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // Receives its own SettingsHelper in addition to the one inside the network chain.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private OnboardingFeaturesPresenter getOnboardingFeaturesPresenter() {
    // The only consumer of the user account chain here; injecting OnboardingActivity never reaches
    // it.
    return OnboardingModule_ProvideOnboardingFeaturesPresenterFactory.provideOnboardingFeaturesPresenter(onboardingModule, getUserAccountInteractor());
  }

  @Override
  public void inject(OnboardingFeaturesActivity instance) {
    // Delegates to the private injector and drops the instance it returns.
    injectOnboardingFeaturesActivity(instance);
  }

  @Override
  public void inject(OnboardingActivity instance) {
    injectOnboardingActivity(instance);
  }

  private OnboardingFeaturesActivity injectOnboardingFeaturesActivity(OnboardingFeaturesActivity instance) {
    // Sets the same five base fields, in the same order, as the host activity's injector below;
    // each value comes from a new module call.
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    // Building this presenter runs the whole user account chain, including one getNetworkManager()
    // call.
    OnboardingFeaturesActivity_MembersInjector.injectMOnboardingFeaturesPresenter(instance, getOnboardingFeaturesPresenter());
    // A separate call from the settings helpers built inside the presenter's chain.
    OnboardingFeaturesActivity_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
    return instance;
  }

  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    // The host presenter needs nothing but the module, so this path builds no network manager or
    // interactor.
    OnboardingActivity_MembersInjector.injectMOnboardingPresenter(instance, OnboardingModule_ProvideOnboardingPresenterFactory.provideOnboardingPresenter(onboardingModule));
    return instance;
  }

  public static final class Builder {
    private AlchemyModule alchemyModule;

    private OnboardingModule onboardingModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder onboardingModule(OnboardingModule onboardingModule) {
      this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    public OnboardingComponent build() {
      // All three inputs are required and none has a default, so a missing OnboardingModule throws
      // IllegalStateException just as a missing AlchemyModule does, the first one listed being
      // reported.
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(onboardingModule, OnboardingModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerOnboardingComponent(alchemyModule, onboardingModule, alchemyComponent);
    }
  }
}
