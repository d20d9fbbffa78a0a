/*
 * Assembles the About screen's dependencies and writes them into the fields of an AboutActivity. A
 * caller gets a Builder, sets an AboutModule, an AlchemyModule and an AlchemyComponent, and
 * build() checks that all three are set before it constructs the component. inject() then fills
 * the activity's base-class fields first and its presenter last. Each value comes from the module
 * provide methods at the moment it is needed. Nothing is cached, so every injection repeats every
 * provide call.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.internal.Preconditions;

import za.co.immedia.alchemy.di.AboutModule;
import za.co.immedia.alchemy.di.AboutModule_ProvideAboutPresenterFactory;
import za.co.immedia.alchemy.di.AboutModule_ProvideAboutViewFactory;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideDialogHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGeneralHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.about.AboutActivity_MembersInjector;
import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

public final class DaggerAboutComponent implements AboutComponent {
  /**
   * Supplies the About view and presenter; passed to every AboutModule provide call below.
   */
  private final AboutModule aboutModule;

  /**
   * Supplies the shared helpers, Gson and context; every AlchemyModule provide call below receives
   * it.
   */
  private final AlchemyModule alchemyModule;

  private DaggerAboutComponent(AboutModule aboutModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.aboutModule = aboutModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The UrlHelper is provided first and handed to the tenant-configuration provider, so each call
   * makes its own UrlHelper provide call.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * The GeneralHelper inside this DialogHelper and the one injected on its own into the activity
   * come from two separate provideGeneralHelper calls.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * The application context is provided from the same module and passed straight through as the
   * only extra argument.
   */
  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The view is provided from the same AboutModule and given to the presenter provider, so the
   * presenter is built around that view.
   */
  private AboutPresenter getAboutPresenter() {
    return AboutModule_ProvideAboutPresenterFactory.provideAboutPresenter(aboutModule, AboutModule_ProvideAboutViewFactory.provideAboutView(aboutModule));
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  /**
   * Sets five BaseActivity fields and then the About presenter, each through its MembersInjector
   * setter; the instance is returned, but inject ignores it.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    AboutActivity_MembersInjector.injectMAboutPresenter(instance, getAboutPresenter());
    return instance;
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // A null argument fails here with NullPointerException, at set time rather than at build().
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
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
     * If any setter was skipped, checkBuilderRequirement throws IllegalStateException naming the
     * missing class. For example, setting only aboutModule fails on AlchemyModule.class and never
     * reaches the constructor.
     */
    public AboutComponent build() {
      Preconditions.checkBuilderRequirement(aboutModule, AboutModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerAboutComponent(aboutModule, alchemyModule, alchemyComponent);
    }
  }
}
