/*
 * Prepares SDCategoriesFragment for injection. build() insists on both modules and the parent
 * AlchemyComponent, and the constructor stores the modules and calls initialize() before anything
 * can use the component. initialize() creates four cached providers: subscription, presenter, use
 * case and adapter. The private helpers above it rebuild their results from AlchemyModule on every
 * call. inject() sets the base fragment's fields from those helpers, then the subscription
 * provider and the cached presenter.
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
import za.co.immedia.alchemy.di.SDCategoriesModule;
import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDCategoriesFragment;
import za.co.immedia.alchemy.ui.services.SDCategoriesFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDCategoriesPresenterImpl;
import za.co.immedia.alchemy.ui.services.adapters.SDCategoriesAdapter;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds SDCategoriesFragment's dependencies from SDCategoriesModule and AlchemyModule. Every
 * SDCategoriesModule binding is scoped to the component, so the presenter the fragment holds is the
 * interactor's and the adapter's listener too.
 */
public final class DaggerSDCategoriesComponent implements SDCategoriesComponent {
  private final AlchemyModule alchemyModule;

  private final SDCategoriesModule sDCategoriesModule;

  /**
   * The use case and the fragment are both given this Provider, so they share the single
   * CompositeSubscription it caches.
   */
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<SDCategoriesPresenterImpl> provideSDCategoriesPresenterImplProvider;

  private Provider<SDCategoriesInteractor> provideSDCategoriesUseCaseProvider;

  private Provider<SDCategoriesAdapter> provideSDCategoriesAdapterProvider;

  private DaggerSDCategoriesComponent(SDCategoriesModule sDCategoriesModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.sDCategoriesModule = sDCategoriesModuleParam;
    // The provider fields stay null until this returns, so it must run before inject() or any
    // provider is used.
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck calls the delegate only on the first get(), under a lock, and keeps its result;
   * this is how each binding below gets one instance per component.
   */
  private static <T> Provider<T> scoped(Provider<T> delegate) {
    return DoubleCheck.provider(delegate);
  }

  /**
   * Nothing from here down is cached: one getNetworkManager() call reaches getContext() six times,
   * five directly and one via getSettingsHelper().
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
   * The two method references defer the Firebase instance id and SMS retriever client lookups
   * until the receiver invokes them.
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
    // The presenter takes the view straight from the module and only Providers for the use case
    // and adapter, so making it here does not get() either of them.
    provideSDCategoriesPresenterImplProvider = scoped(() -> sDCategoriesModule.provideSDCategoriesPresenterImpl(sDCategoriesModule.provideSDCategoriesView(), provideSDCategoriesUseCaseProvider, provideSDCategoriesAdapterProvider));
    // get() on the presenter provider makes the cached presenter the use case's listener, building
    // it first if needed.
    provideSDCategoriesUseCaseProvider = scoped(() -> sDCategoriesModule.provideSDCategoriesUseCase(sDCategoriesModule.provideSDCategoriesUsaCaseListener(provideSDCategoriesPresenterImplProvider.get()), provideCompositeSubscriptionProvider, getNetworkManager()));
    // The adapter's listener is that same cached presenter, so its callbacks reach the presenter
    // the fragment holds.
    provideSDCategoriesAdapterProvider = scoped(() -> sDCategoriesModule.provideSDCategoriesAdapter(sDCategoriesModule.provideSDCategoriesAdapterListener(provideSDCategoriesPresenterImplProvider.get())));
  }

  @Override
  public void inject(SDCategoriesFragment instance) {
    // Each inject() call asks AlchemyModule again for these base-fragment values, the whole
    // network chain behind the user account interactor included.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, alchemyModule.provideResourceHelper(getContext()));
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, alchemyModule.provideImageLoader());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, alchemyModule.provideGson());
    BaseFragment_MembersInjector.injectDialogHelper(instance, alchemyModule.provideDialogHelper(alchemyModule.provideGeneralHelper()));
    SDCategoriesFragment_MembersInjector.injectCompositeSubscriptionProvider(instance, provideCompositeSubscriptionProvider);
    // The first get() builds the presenter unless the use case or adapter already has; later
    // inject() calls on this component get the same instance.
    SDCategoriesFragment_MembersInjector.injectSdCategoriesPresenter(instance, sDCategoriesModule.provideSDCategoriesPresenter(provideSDCategoriesPresenterImplProvider.get()));
  }

  public static final class Builder {
    private SDCategoriesModule sDCategoriesModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder sDCategoriesModule(SDCategoriesModule sDCategoriesModule) {
      this.sDCategoriesModule = Preconditions.checkNotNull(sDCategoriesModule);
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

    public SDCategoriesComponent build() {
      // IllegalStateException names the class of the first input never set; the setters already
      // throw NullPointerException on null, so this only catches a missing call.
      Preconditions.checkBuilderRequirement(sDCategoriesModule, SDCategoriesModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerSDCategoriesComponent(sDCategoriesModule, alchemyModule, alchemyComponent);
    }
  }
}
