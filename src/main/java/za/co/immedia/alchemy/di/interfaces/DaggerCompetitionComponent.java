/*
 * Implements CompetitionComponent by building every dependency on demand from the two module
 * instances set through Builder. The private getters chain module calls. NetworkManager needs a
 * Context, a SettingsHelper and a TenantConfigurationHelper, and UserAccountInteractor needs a
 * NetworkManager, a SettingsHelper and a Firebase network manager. inject fills the BaseFragment
 * members first, then CompetitionFragment's adapter and presenter. Because the getters call the
 * modules afresh, one inject creates two NetworkManager instances: one for the account interactor
 * and one for the competition interactor.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.CompetitionModule;
import za.co.immedia.alchemy.di.CompetitionModule_ProvidesCompetitionAdapterFactory;
import za.co.immedia.alchemy.di.CompetitionModule_ProvidesCompetitionInteractorFactory;
import za.co.immedia.alchemy.di.CompetitionModule_ProvidesCompetitionPresenterFactory;
import za.co.immedia.alchemy.di.CompetitionModule_ProvidesCompetitionViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.competition.CompetitionFragment;
import za.co.immedia.alchemy.ui.competition.CompetitionFragment_MembersInjector;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds CompetitionFragment's dependencies from CompetitionModule and AlchemyModule. Nothing is
 * kept: each injection asks the modules again.
 */
public final class DaggerCompetitionComponent implements CompetitionComponent {
  private final AlchemyModule alchemyModule;

  private final CompetitionModule competitionModule;

  /**
   * Private, so instances come only from Builder.build, which has already rejected any missing
   * argument.
   */
  private DaggerCompetitionComponent(CompetitionModule competitionModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.competitionModule = competitionModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider returns a provider that calls the delegate at most once and caches the
   * result, using thread-safe double-checked locking.
   */
  private static <T> Provider<T> scoped(Provider<T> delegate) {
    return DoubleCheck.provider(delegate);
  }

  /**
   * Called anew by every getter that needs a Context. Nothing is cached between calls.
   */
  private Context getContext() {
    return AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule);
  }

  /**
   * Builds a fresh Gson and SettingsHelper on each call. Unlike getContext, it calls the module
   * directly rather than through a factory's static method.
   */
  private SettingsHelper getSettingsHelper() {
    return alchemyModule.provideSettingsHelper(getContext(), alchemyModule.provideGson());
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return alchemyModule.provideTenantConfigurationHelper(alchemyModule.provideUrlHelper());
  }

  /**
   * Makes six Context lookups and one SettingsHelper, TenantConfigurationHelper and UrlHelper per
   * call. The first Context is fetched, then the four gateways are built left to right, and all
   * five values go to provideNetworkManager.
   */
  private NetworkManager getNetworkManager() {
    return alchemyModule.provideNetworkManager(getContext(), alchemyModule.provideAlchemyGateway(getContext()), alchemyModule.provideAlchemyTokenGateway(getContext(), getTenantConfigurationHelper()), alchemyModule.provideAlchemyAuthorizedGateway(getContext(), getSettingsHelper()), alchemyModule.provideAlchemyStaticGateway(getContext()));
  }

  /**
   * The Firebase network manager receives method references, so the instance ID and the SMS
   * retriever client are produced only when that manager invokes them, not here.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), alchemyModule.provideFirebaseNetworkManager(alchemyModule::provideFirebaseInstanceId, alchemyModule::provideSmsRetrieverClient));
  }

  @Override
  public void inject(CompetitionFragment instance) {
    // The members declared on BaseFragment are injected first, in this order, before the
    // fragment's own two fields.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, alchemyModule.provideResourceHelper(getContext()));
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, alchemyModule.provideImageLoader());
    // Builds its own NetworkManager through getUserAccountInteractor, separate from the one the
    // competition interactor receives below.
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, alchemyModule.provideGson());
    BaseFragment_MembersInjector.injectDialogHelper(instance, alchemyModule.provideDialogHelper(alchemyModule.provideGeneralHelper()));
    CompetitionFragment_MembersInjector.injectMCompetitionsAdapter(instance, CompetitionModule_ProvidesCompetitionAdapterFactory.providesCompetitionAdapter(competitionModule));
    // Arguments are evaluated left to right. The view is fetched and null-checked first, so a null
    // view throws before the second NetworkManager, the SharedPreferences or the Gson are made.
    CompetitionFragment_MembersInjector.injectMCompetitionPresenter(instance, CompetitionModule_ProvidesCompetitionPresenterFactory.providesCompetitionPresenter(competitionModule, CompetitionModule_ProvidesCompetitionViewFactory.providesCompetitionView(competitionModule), CompetitionModule_ProvidesCompetitionInteractorFactory.providesCompetitionInteractor(competitionModule, getNetworkManager()), alchemyModule.provideSharedPreferences(getContext()), alchemyModule.provideGson()));
  }

  /**
   * Collects the two modules and the AlchemyComponent. Each setter rejects null at once, and
   * calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private CompetitionModule competitionModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder competitionModule(CompetitionModule competitionModule) {
      this.competitionModule = Preconditions.checkNotNull(competitionModule);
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
     * A missing part throws IllegalStateException naming its class. The checks run in the order
     * CompetitionModule, AlchemyModule, AlchemyComponent, so with none set the error names
     * CompetitionModule.
     */
    public CompetitionComponent build() {
      Preconditions.checkBuilderRequirement(competitionModule, CompetitionModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerCompetitionComponent(competitionModule, alchemyModule, alchemyComponent);
    }
  }
}
