/*
 * Wires a ForwardPreviewFragment by calling AlchemyModule and ForwardModule provider methods
 * directly, building each helper on demand through private getters. The CompositeSubscription is
 * the only cached binding, held in a DoubleCheck provider that initialize() sets up from the
 * constructor. Every other dependency is asked for again on each call, so one getNetworkManager()
 * call requests the context five times. Callers go through builder(), supply both modules and an
 * AlchemyComponent, call build(), then call inject(fragment).
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Provider;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.ForwardModule;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.ForwardPreviewFragment;
import za.co.immedia.alchemy.ui.chat.ForwardPreviewFragment_MembersInjector;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds ForwardPreviewFragment's dependencies from ForwardModule and AlchemyModule. The presenter
 * and the fragment share one CompositeSubscription.
 */
public final class DaggerForwardComponent implements ForwardComponent {
  private final AlchemyModule alchemyModule;

  private final ForwardModule forwardModule;

  /**
   * Not final because initialize() assigns it after the constructor has stored the modules;
   * inject() calls get() on it, so initialize() has to run before any injection.
   */
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private DaggerForwardComponent(ForwardModule forwardModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.forwardModule = forwardModuleParam;
    // Must come after the two assignments above, because the method reference built in
    // initialize() captures alchemyModule when it is created and would fail on a null module.
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dagger's DoubleCheck runs the delegate at most once, using double-checked locking, and returns
   * that first result from every later get().
   */
  private static <T> Provider<T> scoped(Provider<T> delegate) {
    return DoubleCheck.provider(delegate);
  }

  private Context getContext() {
    return AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule);
  }

  private SettingsHelper getSettingsHelper() {
    // Asks the module for a context and a Gson on each call; nothing here is cached.
    return alchemyModule.provideSettingsHelper(getContext(), alchemyModule.provideGson());
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return alchemyModule.provideTenantConfigurationHelper(alchemyModule.provideUrlHelper());
  }

  private NetworkManager getNetworkManager() {
    // Assembles the network manager from four gateways, each built with its own context lookup.
    // The token gateway takes the tenant configuration helper and the authorised gateway takes the
    // settings helper, so one call also re-runs both of those getters.
    return alchemyModule.provideNetworkManager(getContext(), alchemyModule.provideAlchemyGateway(getContext()), alchemyModule.provideAlchemyTokenGateway(getContext(), getTenantConfigurationHelper()), alchemyModule.provideAlchemyAuthorizedGateway(getContext(), getSettingsHelper()), alchemyModule.provideAlchemyStaticGateway(getContext()));
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // The instance-id and SMS retriever dependencies are passed as method references, not values,
    // so those module methods are not invoked on this line.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), alchemyModule.provideFirebaseNetworkManager(alchemyModule::provideFirebaseInstanceId, alchemyModule::provideSmsRetrieverClient));
  }

  /**
   * The scoped binding is built once per component.
   */
  private void initialize() {
    // A method reference rather than a direct call, so the module's subscription is created only
    // on the first get() and reused after that.
    provideCompositeSubscriptionProvider = scoped(alchemyModule::provideCompositeSubscription);
  }

  @Override
  public void inject(ForwardPreviewFragment instance) {
    BaseFragment_MembersInjector.injectMResourceHelper(instance, alchemyModule.provideResourceHelper(getContext()));
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, alchemyModule.provideImageLoader());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, alchemyModule.provideGson());
    BaseFragment_MembersInjector.injectDialogHelper(instance, alchemyModule.provideDialogHelper(alchemyModule.provideGeneralHelper()));
    // The presenter's NetworkManager comes from a separate getNetworkManager() call, apart from
    // the one built inside getUserAccountInteractor() on the line above.
    ForwardPreviewFragment_MembersInjector.injectMForwardPresenter(instance, forwardModule.provideForwardPresenter(forwardModule.provideForwardView(), getNetworkManager(), provideCompositeSubscriptionProvider.get()));
    // The order of this line and the presenter line does not affect sharing, because whichever
    // get() runs first caches the instance that both receive.
    ForwardPreviewFragment_MembersInjector.injectMCompositeSubscription(instance, provideCompositeSubscriptionProvider.get());
  }

  public static final class Builder {
    private ForwardModule forwardModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder forwardModule(ForwardModule forwardModule) {
      // checkNotNull throws NullPointerException at once on null, so a missing module fails at
      // this setter rather than later in build().
      this.forwardModule = Preconditions.checkNotNull(forwardModule);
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
     * All three inputs are mandatory. checkBuilderRequirement throws IllegalStateException naming
     * the first missing class, in the order the checks are listed.
     */
    public ForwardComponent build() {
      Preconditions.checkBuilderRequirement(forwardModule, ForwardModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerForwardComponent(forwardModule, alchemyModule, alchemyComponent);
    }
  }
}
