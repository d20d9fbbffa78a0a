/*
 * Supplies SDListingsFragment's dependencies. The Builder takes both modules and the parent
 * AlchemyComponent, and build() stops with an exception if any is missing. The constructor keeps
 * the modules and runs initialize() straight away. initialize() sets up cached providers for the
 * subscription, presenter, interactor and adapter, whereas the private helpers ask AlchemyModule
 * afresh each time. inject() fills the base fragment's fields from the helpers, then passes the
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
import za.co.immedia.alchemy.di.SDListingsModule;
import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDListingsFragment;
import za.co.immedia.alchemy.ui.services.SDListingsFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDListingsPresenterImpl;
import za.co.immedia.alchemy.ui.services.adapters.SDListingsAdapter;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds SDListingsFragment's dependencies from SDListingsModule and AlchemyModule. Every
 * SDListingsModule binding is scoped to the component, so the presenter the fragment holds is the
 * interactor's and the adapter's listener too.
 */
public final class DaggerSDListingsComponent implements SDListingsComponent {
  private final AlchemyModule alchemyModule;

  private final SDListingsModule sDListingsModule;

  /**
   * Handed as the same Provider to the interactor and to the fragment, so both use one cached
   * CompositeSubscription.
   */
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<SDListingsPresenterImpl> provideSDListingsPresenterImplProvider;

  private Provider<SDListingsInteractor> provideSDListingsInteractorProvider;

  private Provider<SDListingsAdapter> provideSDListingsAdapterProvider;

  private DaggerSDListingsComponent(SDListingsModule sDListingsModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.sDListingsModule = sDListingsModuleParam;
    // Until this returns every provider field is null; inject() relies on it having run.
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck runs the delegate once on the first get(), guarded by a lock, and returns the kept
   * result after that, giving each wrapped binding one instance per component.
   */
  private static <T> Provider<T> scoped(Provider<T> delegate) {
    return DoubleCheck.provider(delegate);
  }

  /**
   * These helpers cache nothing; getNetworkManager() calls getContext() five times itself plus
   * once inside getSettingsHelper(), six in all.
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
   * The Firebase instance id and SMS retriever client are passed as method references and fetched
   * only if the receiver invokes them.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), alchemyModule.provideFirebaseNetworkManager(alchemyModule::provideFirebaseInstanceId, alchemyModule::provideSmsRetrieverClient));
  }

  /**
   * The scoped bindings are built once per component. The lambdas read the provider fields only
   * when called, so the presenter, its interactor and its adapter can refer to each other.
   */
  private void initialize() {
    provideCompositeSubscriptionProvider = scoped(alchemyModule::provideCompositeSubscription);
    // Only Providers of the interactor and adapter go to the presenter, so neither is built here;
    // the resource helper is fetched once, when the presenter is first made.
    provideSDListingsPresenterImplProvider = scoped(() -> sDListingsModule.provideSDListingsPresenterImpl(provideSDListingsInteractorProvider, provideSDListingsAdapterProvider, alchemyModule.provideResourceHelper(getContext())));
    // get() on the presenter provider makes the cached presenter the interactor's listener,
    // creating it first if nothing has yet.
    provideSDListingsInteractorProvider = scoped(() -> sDListingsModule.provideSDListingsInteractor(sDListingsModule.provideSDListingsInteractorListener(provideSDListingsPresenterImplProvider.get()), provideCompositeSubscriptionProvider, getNetworkManager()));
    // The adapter's listener is the same cached presenter; its resource and settings helpers are
    // fetched once, on the adapter's first get().
    provideSDListingsAdapterProvider = scoped(() -> sDListingsModule.provideSDListingsAdapter(sDListingsModule.provideSDListingsAdapterListener(provideSDListingsPresenterImplProvider.get()), alchemyModule.provideResourceHelper(getContext()), getSettingsHelper()));
  }

  @Override
  public void inject(SDListingsFragment instance) {
    // Every inject() call asks AlchemyModule again for these base values, including the network
    // manager chain inside the user account interactor.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, alchemyModule.provideResourceHelper(getContext()));
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, alchemyModule.provideImageLoader());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, alchemyModule.provideGson());
    BaseFragment_MembersInjector.injectDialogHelper(instance, alchemyModule.provideDialogHelper(alchemyModule.provideGeneralHelper()));
    // This get() builds the presenter only if the interactor or adapter has not already done so;
    // later inject() calls on this component receive that instance.
    SDListingsFragment_MembersInjector.injectSdListingsPresenter(instance, sDListingsModule.provideSDListingsPresenter(provideSDListingsPresenterImplProvider.get()));
    SDListingsFragment_MembersInjector.injectCompositeSubscriptionProvider(instance, provideCompositeSubscriptionProvider);
  }

  public static final class Builder {
    private SDListingsModule sDListingsModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder sDListingsModule(SDListingsModule sDListingsModule) {
      this.sDListingsModule = Preconditions.checkNotNull(sDListingsModule);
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

    public SDListingsComponent build() {
      // The first input never set is named in an IllegalStateException; null was already refused
      // by the setters with NullPointerException.
      Preconditions.checkBuilderRequirement(sDListingsModule, SDListingsModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerSDListingsComponent(sDListingsModule, alchemyModule, alchemyComponent);
    }
  }
}
