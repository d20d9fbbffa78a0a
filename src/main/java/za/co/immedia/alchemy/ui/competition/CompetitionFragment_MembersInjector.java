/*
 * Fills the injectable fields of a CompetitionFragment from eight javax.inject providers.
 * injectMembers first passes six provider values to the static setters of
 * BaseFragment_MembersInjector, which fill the fields the fragment inherits. It then assigns the
 * adapter and presenter fields directly. create only wraps the constructor, and the two static
 * inject methods set a single field from a value the caller already holds.
 */
package za.co.immedia.alchemy.ui.competition;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

public final class CompetitionFragment_MembersInjector implements MembersInjector<CompetitionFragment> {
  /**
   * Each field holds the provider rather than a value, so get is called again on every
   * injectMembers call; whether that returns a shared or a new object depends on how each provider
   * is bound.
   */
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<CompetitionsAdapter> mCompetitionsAdapterProvider;

  private final Provider<CompetitionPresenter> mCompetitionPresenterProvider;

  /**
   * Stores the providers exactly as given with no null check, so a null provider fails with a
   * NullPointerException only once injectMembers calls get on it.
   */
  public CompetitionFragment_MembersInjector(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<CompetitionsAdapter> mCompetitionsAdapterProvider,
      Provider<CompetitionPresenter> mCompetitionPresenterProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mCompetitionsAdapterProvider = mCompetitionsAdapterProvider;
    this.mCompetitionPresenterProvider = mCompetitionPresenterProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and hands the injector back typed
   * only as the MembersInjector interface.
   */
  public static MembersInjector<CompetitionFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<CompetitionsAdapter> mCompetitionsAdapterProvider,
      Provider<CompetitionPresenter> mCompetitionPresenterProvider) {
    return new CompetitionFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mCompetitionsAdapterProvider, mCompetitionPresenterProvider);
  }

  @Override
  public void injectMembers(CompetitionFragment instance) {
    // The inherited base-fragment fields are filled before the fragment's own fields, with one get
    // call each, in this order; if any get throws, none of the assignments after it run and those
    // fields stay unset.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // These direct field writes need mCompetitionsAdapter and mCompetitionPresenter to be
    // accessible from this package, so making them private would break this class.
    instance.mCompetitionsAdapter = mCompetitionsAdapterProvider.get();
    instance.mCompetitionPresenter = mCompetitionPresenterProvider.get();
  }

  /**
   * Sets only the adapter field to the caller's value, calling no provider and leaving the
   * base-fragment fields untouched.
   */
  public static void injectMCompetitionsAdapter(CompetitionFragment instance,
      CompetitionsAdapter mCompetitionsAdapter) {
    instance.mCompetitionsAdapter = mCompetitionsAdapter;
  }

  /**
   * Works like the adapter setter but for the presenter field; a null argument is stored as it is.
   */
  public static void injectMCompetitionPresenter(CompetitionFragment instance,
      CompetitionPresenter mCompetitionPresenter) {
    instance.mCompetitionPresenter = mCompetitionPresenter;
  }
}
