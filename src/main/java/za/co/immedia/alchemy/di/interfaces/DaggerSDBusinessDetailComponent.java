/*
 * Wires SDBusinessDetailFragment for injection. The Builder gathers both modules and the parent
 * AlchemyComponent, and build() refuses to continue unless all three are set. The constructor
 * keeps the two modules and runs initialize() before returning. initialize() sets up cached
 * providers for the subscription, the presenter and the interactor, while the private get helpers
 * keep no cache. inject() fills the base fragment's fields from those helpers, then gives the
 * fragment the cached presenter and the subscription provider.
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
import za.co.immedia.alchemy.di.SDBusinessDetailModule;
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailFragment;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds SDBusinessDetailFragment's dependencies from SDBusinessDetailModule and AlchemyModule.
 * Every SDBusinessDetailModule binding is scoped to the component, so the presenter the fragment
 * holds is the interactor's listener too.
 */
public final class DaggerSDBusinessDetailComponent implements SDBusinessDetailComponent {
  private final AlchemyModule alchemyModule;

  private final SDBusinessDetailModule sDBusinessDetailModule;

  /**
   * The fragment and the interactor both receive this same Provider, so both reach the one
   * CompositeSubscription it caches.
   */
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<SDBusinessDetailPresenterImpl> provideSDBusinessDetailPresenterImplProvider;

  private Provider<SDBusinessDetailInteractor> provideSDBusinessDetailInteractorProvider;

  private DaggerSDBusinessDetailComponent(SDBusinessDetailModule sDBusinessDetailModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.sDBusinessDetailModule = sDBusinessDetailModuleParam;
    // Has to run here: until it returns the provider fields are null, and inject() would fail
    // calling get() on them.
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck runs the delegate once, under a lock, and returns the stored result on later
   * calls, which is what gives each wrapped binding one instance per component.
   */
  private static <T> Provider<T> scoped(Provider<T> delegate) {
    return DoubleCheck.provider(delegate);
  }

  /**
   * No helper from here down caches anything; getNetworkManager(), for instance, calls
   * getContext() five times itself and once more through getSettingsHelper().
   */
  private Context getContext() {
    return AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule);
  }

  private SettingsHelper getSettingsHelper() {
    return alchemyModule.provideSettingsHelper(getContext(), alchemyModule.provideGson());
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return alchemyModule.provideTenantConfigurationHelper(alchemyModule.provideUrlHelper());
  }

  private NetworkManager getNetworkManager() {
    return alchemyModule.provideNetworkManager(getContext(), alchemyModule.provideAlchemyGateway(getContext()), alchemyModule.provideAlchemyTokenGateway(getContext(), getTenantConfigurationHelper()), alchemyModule.provideAlchemyAuthorizedGateway(getContext(), getSettingsHelper()), alchemyModule.provideAlchemyStaticGateway(getContext()));
  }

  /**
   * The Firebase instance id and SMS retriever client are passed as method references, so
   * AlchemyModule is asked for them only when the receiver invokes those references.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), alchemyModule.provideFirebaseNetworkManager(alchemyModule::provideFirebaseInstanceId, alchemyModule::provideSmsRetrieverClient));
  }

  /**
   * The scoped bindings are built once per component. The lambdas read the provider fields only
   * when called, so the presenter and its interactor can refer to each other.
   */
  private void initialize() {
    provideCompositeSubscriptionProvider = scoped(alchemyModule::provideCompositeSubscription);
    // The presenter receives the interactor Provider, not an interactor, so building it here does
    // not call get() on that provider; the settings and resource helpers are fetched only when the
    // presenter is first built.
    provideSDBusinessDetailPresenterImplProvider = scoped(() -> sDBusinessDetailModule.provideSDBusinessDetailPresenterImpl(provideSDBusinessDetailInteractorProvider, getSettingsHelper(), alchemyModule.provideResourceHelper(getContext())));
    // Calling get() on the presenter provider makes the cached presenter the interactor's
    // listener; whichever of the two is requested first, the presenter is built once.
    provideSDBusinessDetailInteractorProvider = scoped(() -> sDBusinessDetailModule.provideSDBusinessDetailInteractor(sDBusinessDetailModule.provideSDBusinessDetailInteractorListener(provideSDBusinessDetailPresenterImplProvider.get()), provideCompositeSubscriptionProvider, getNetworkManager()));
  }

  @Override
  public void inject(SDBusinessDetailFragment instance) {
    // These base-fragment values come from the uncached helpers, so every inject() call asks
    // AlchemyModule for them anew, the user account interactor's whole network manager chain
    // included.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, alchemyModule.provideResourceHelper(getContext()));
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, alchemyModule.provideImageLoader());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, alchemyModule.provideGson());
    BaseFragment_MembersInjector.injectDialogHelper(instance, alchemyModule.provideDialogHelper(alchemyModule.provideGeneralHelper()));
    // The first get() builds the presenter if the interactor has not already done so; any later
    // inject() on this component receives that same instance.
    SDBusinessDetailFragment_MembersInjector.injectSdBusinessDetailPresenter(instance, sDBusinessDetailModule.provideSDBusinessDetailPresenter(provideSDBusinessDetailPresenterImplProvider.get()));
    SDBusinessDetailFragment_MembersInjector.injectCompositeSubscriptionProvider(instance, provideCompositeSubscriptionProvider);
  }

  public static final class Builder {
    private SDBusinessDetailModule sDBusinessDetailModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder sDBusinessDetailModule(SDBusinessDetailModule sDBusinessDetailModule) {
      this.sDBusinessDetailModule = Preconditions.checkNotNull(sDBusinessDetailModule);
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

    public SDBusinessDetailComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the first unset input's class;
      // the setters already reject null with NullPointerException, so only a setter never called
      // reaches this.
      Preconditions.checkBuilderRequirement(sDBusinessDetailModule, SDBusinessDetailModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerSDBusinessDetailComponent(sDBusinessDetailModule, alchemyModule, alchemyComponent);
    }
  }
}
