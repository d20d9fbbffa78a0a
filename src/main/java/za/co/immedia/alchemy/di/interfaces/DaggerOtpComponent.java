/*
 * Fills the OTP activity and fragment from AlchemyModule, AlchemyGloballabsModule and a
 * LoginModule, rebuilding each helper through static provider calls on every request. The activity
 * gets the five BaseActivity fields plus a SettingsHelper. The fragment gets the base fragment
 * fields plus a LoginInteractor and an SMS retriever client. The LoginInteractor chain needs a
 * network manager, the GlobalLabs network manager, a subscription, a Firebase network manager and
 * a settings helper. build() must be called before injecting, and it always creates the
 * LoginModule itself.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.internal.Preconditions;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvideGlobalLabsNetworkManagerFactory;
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
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.LoginModule_ProvidesLoginInteractorFactory;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity_MembersInjector;
import za.co.immedia.alchemy.ui.register.OtpFragment;
import za.co.immedia.alchemy.ui.register.OtpFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds the OTP step's dependencies. OtpModule includes LoginModule, which is built without a
 * view when the builder is not given one.
 */
public final class DaggerOtpComponent implements OtpComponent {
  private final AlchemyModule alchemyModule;

  /**
   * Used only to obtain the GlobalLabs network manager for the login interactor.
   */
  private final AlchemyGloballabsModule alchemyGloballabsModule;

  private final OtpModule otpModule;

  /**
   * Read only by getLoginInteractor(); no other getter uses it.
   */
  private final LoginModule loginModule;

  private DaggerOtpComponent(AlchemyModule alchemyModuleParam, AlchemyGloballabsModule alchemyGloballabsModuleParam, OtpModule otpModuleParam, LoginModule loginModuleParam, AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.alchemyGloballabsModule = alchemyGloballabsModuleParam;
    this.otpModule = otpModuleParam;
    this.loginModule = loginModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SettingsHelper getSettingsHelper() {
    // Requested three times during a fragment injection: under the authorised gateway of each of
    // the two network managers, and directly by the login interactor. The user account interactor
    // adds a fourth.
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    // Serves both the activity field and the token gateway, with a new URL helper lookup each
    // time.
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private DialogHelper getDialogHelper() {
    // Its general helper is requested separately from the one set on the activity's GeneralHelper
    // field.
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    // Built from the module's context, not from the activity or fragment being injected.
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private TokenApi getTokenApi() {
    // Depends on the tenant configuration helper, so every network manager built here repeats that
    // lookup.
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    // Brings in a settings helper of its own, with another context and Gson lookup.
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // Each call requests the context six times: once directly, once for each of the four gateways,
    // and once in the authorised gateway's settings helper.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Hands over factories for the instance id and SMS retriever client instead of calling the
    // providers.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModule), AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModule));
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // Builds its own NetworkManager, separate from the one inside getLoginInteractor().
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private LoginInteractor getLoginInteractor() {
    // Gets its subscription straight from AlchemyModule with no scoping, and builds its own
    // network manager, Firebase network manager and settings helper.
    return LoginModule_ProvidesLoginInteractorFactory.providesLoginInteractor(loginModule, getNetworkManager(), AlchemyGloballabsModule_ProvideGlobalLabsNetworkManagerFactory.provideGlobalLabsNetworkManager(alchemyGloballabsModule), AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getFirebaseNetworkManager(), getSettingsHelper());
  }

  @Override
  public void inject(OtpActivity instance) {
    // Delegates to the private injector and drops the instance it returns.
    injectOtpActivity(instance);
  }

  @Override
  public void inject(OtpFragment instance) {
    injectOtpFragment(instance);
  }

  private OtpActivity injectOtpActivity(OtpActivity instance) {
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    // The only field beyond the base ones; it comes from a separate call to the settings helper
    // provider.
    OtpActivity_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
    return instance;
  }

  private OtpFragment injectOtpFragment(OtpFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    // Together with the login interactor two lines down, one fragment injection builds two
    // NetworkManagers.
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // The most costly field: the login interactor builds a NetworkManager with its gateways, a
    // Firebase network manager and two settings helpers.
    OtpFragment_MembersInjector.injectMLoginInteractor(instance, getLoginInteractor());
    // Calls the module's provider directly for a client, whereas getFirebaseNetworkManager()
    // passes only a factory for it.
    OtpFragment_MembersInjector.injectMSmsRetrieverClient(instance, AlchemyModule_ProvideSmsRetrieverClientFactory.provideSmsRetrieverClient(alchemyModule));
    return instance;
  }

  public static final class Builder {
    private AlchemyModule alchemyModule;

    private AlchemyGloballabsModule alchemyGloballabsModule;

    private OtpModule otpModule;

    private LoginModule loginModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder alchemyGloballabsModule(AlchemyGloballabsModule alchemyGloballabsModule) {
      this.alchemyGloballabsModule = Preconditions.checkNotNull(alchemyGloballabsModule);
      return this;
    }

    public Builder otpModule(OtpModule otpModule) {
      // checkNotNull throws NullPointerException at once on null, so only a missing call reaches
      // the check in build().
      this.otpModule = Preconditions.checkNotNull(otpModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    public OtpComponent build() {
      // Checked in the listed order, so the IllegalStateException names the first missing input.
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyGloballabsModule, AlchemyGloballabsModule.class);
      Preconditions.checkBuilderRequirement(otpModule, OtpModule.class);
      // The builder has no setter for loginModule, so this branch is always taken and each
      // component gets a new LoginModule.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerOtpComponent(alchemyModule, alchemyGloballabsModule, otpModule, loginModule, alchemyComponent);
    }
  }
}
