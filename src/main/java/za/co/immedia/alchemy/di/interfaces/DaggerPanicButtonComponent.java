/*
 * Supplies a PanicButtonActivity with its helpers and its presenter by calling AlchemyModule and
 * PanicButtonModule provider methods directly. A caller gets a Builder, sets both modules and an
 * AlchemyComponent, then calls build, which stops if any of the three is missing. The private get
 * methods put objects together from module inputs; for example, the NetworkManager is made from
 * the application context and four gateways. inject then writes the results into the activity's
 * base-class fields first and its presenter field last.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.PanicButtonModule;
import za.co.immedia.alchemy.di.PanicButtonModule_ProvidesPanicButtonPresenterFactory;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contact.PanicButtonActivity;
import za.co.immedia.alchemy.ui.contact.PanicButtonActivity_MembersInjector;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds PanicButtonActivity's dependencies from PanicButtonModule and AlchemyModule. Nothing is
 * kept: each injection asks the modules again.
 */
public final class DaggerPanicButtonComponent implements PanicButtonComponent {
  /**
   * Source of every helper and network object, read again on each injection; it is final, so a
   * component stays tied to one module for its whole life.
   */
  private final AlchemyModule alchemyModule;

  private final PanicButtonModule panicButtonModule;

  private DaggerPanicButtonComponent(PanicButtonModule panicButtonModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.panicButtonModule = panicButtonModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private static <T> Provider<T> scoped(Provider<T> delegate) {
    return DoubleCheck.provider(delegate);
  }

  private Context getContext() {
    return AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule);
  }

  private SettingsHelper getSettingsHelper() {
    // The settings helper needs the context and Gson, and both are requested from the module again
    // on every call. The helper feeds both the authorized gateway and the user account interactor.
    return alchemyModule.provideSettingsHelper(getContext(), alchemyModule.provideGson());
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return alchemyModule.provideTenantConfigurationHelper(alchemyModule.provideUrlHelper());
  }

  private NetworkManager getNetworkManager() {
    // Each of the five arguments is a separate module call, and getContext runs five times. The
    // token gateway needs tenant configuration and the authorized gateway needs settings, so both
    // of those helpers are rebuilt for every NetworkManager.
    return alchemyModule.provideNetworkManager(getContext(), alchemyModule.provideAlchemyGateway(getContext()), alchemyModule.provideAlchemyTokenGateway(getContext(), getTenantConfigurationHelper()), alchemyModule.provideAlchemyAuthorizedGateway(getContext(), getSettingsHelper()), alchemyModule.provideAlchemyStaticGateway(getContext()));
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // The Firebase instance id and the SMS retriever client are passed as method references that
    // satisfy Provider. Their module methods therefore run only when the Firebase network manager
    // calls get on them, not while this method runs.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), alchemyModule.provideFirebaseNetworkManager(alchemyModule::provideFirebaseInstanceId, alchemyModule::provideSmsRetrieverClient));
  }

  @Override
  public void inject(PanicButtonActivity instance) {
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, alchemyModule.provideGson());
    BaseActivity_MembersInjector.injectDialogHelper(instance, alchemyModule.provideDialogHelper(alchemyModule.provideGeneralHelper()));
    BaseActivity_MembersInjector.injectResourceHelper(instance, alchemyModule.provideResourceHelper(getContext()));
    BaseActivity_MembersInjector.injectGeneralHelper(instance, alchemyModule.provideGeneralHelper());
    // The presenter's construction calls getNetworkManager twice: once for the panic button
    // interactor and once inside getUserAccountInteractor. The two share a NetworkManager only if
    // the module returns the same object each time.
    PanicButtonActivity_MembersInjector.injectMPanicButtonPresenter(instance, PanicButtonModule_ProvidesPanicButtonPresenterFactory.providesPanicButtonPresenter(panicButtonModule, alchemyModule.providesPanicButtonInteractor(getNetworkManager()), getUserAccountInteractor(), alchemyModule.provideCompositeSubscription()));
  }

  public static final class Builder {
    private PanicButtonModule panicButtonModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder panicButtonModule(PanicButtonModule panicButtonModule) {
      // checkNotNull throws as soon as a null module is passed, so the builder never holds a null
      // that build would have to report later.
      this.panicButtonModule = Preconditions.checkNotNull(panicButtonModule);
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

    /**
     * All three inputs are required. checkBuilderRequirement throws IllegalStateException naming
     * the first missing class, checked in this order: panic button module, Alchemy module,
     * component.
     */
    public PanicButtonComponent build() {
      Preconditions.checkBuilderRequirement(panicButtonModule, PanicButtonModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerPanicButtonComponent(panicButtonModule, alchemyModule, alchemyComponent);
    }
  }
}
