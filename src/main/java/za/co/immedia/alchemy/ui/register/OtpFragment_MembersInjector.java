/*
 * Sets the injectable fields of an OtpFragment from eight providers, following Dagger's
 * MembersInjector contract. The constructor, or the static create factory, only stores the
 * providers. injectMembers then calls get() on each provider once per injection and writes the
 * value into the fragment. The six fields declared on BaseFragment go through
 * BaseFragment_MembersInjector's static helpers, and the two OtpFragment fields go through this
 * class's own static helpers. Those helpers can also be called alone to set one field without
 * touching the others.
 */
package za.co.immedia.alchemy.ui.register;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;

/**
 * Fills an OtpFragment: six BaseFragment fields, then the sign-in interactor and the SMS retriever.
 */
public final class OtpFragment_MembersInjector implements MembersInjector<OtpFragment> {
  /**
   * Each field holds a provider, not a value, so every injectMembers call asks the provider again;
   * whether that returns a shared or a new instance depends on how the binding is scoped.
   */
  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<LoginInteractor> mLoginInteractorProvider;

  private final Provider<SmsRetrieverClient> mSmsRetrieverClientProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public OtpFragment_MembersInjector(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<LoginInteractor> mLoginInteractorProvider,
      Provider<SmsRetrieverClient> mSmsRetrieverClientProvider) {
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mLoginInteractorProvider = mLoginInteractorProvider;
    this.mSmsRetrieverClientProvider = mSmsRetrieverClientProvider;
  }

  /**
   * Same as calling the constructor. All eight parameter types differ, so passing the providers in
   * the wrong order does not compile.
   */
  public static MembersInjector<OtpFragment> create(
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<LoginInteractor> mLoginInteractorProvider,
      Provider<SmsRetrieverClient> mSmsRetrieverClientProvider) {
    return new OtpFragment_MembersInjector(mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mLoginInteractorProvider, mSmsRetrieverClientProvider);
  }

  @Override
  public void injectMembers(OtpFragment instance) {
    // Base-class fields are written first, then the OtpFragment fields. Each get() call happens
    // just before its own field is assigned.
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMLoginInteractor(instance, mLoginInteractorProvider.get());
    injectMSmsRetrieverClient(instance, mSmsRetrieverClientProvider.get());
  }

  /**
   * Writes the field directly. This works because the helper sits in the fragment's own package,
   * so the field only needs package access.
   */
  public static void injectMLoginInteractor(OtpFragment instance, LoginInteractor mLoginInteractor) {
    instance.mLoginInteractor = mLoginInteractor;
  }

  /**
   * Same direct assignment as injectMLoginInteractor, for the SMS retriever client field.
   */
  public static void injectMSmsRetrieverClient(OtpFragment instance,
      SmsRetrieverClient mSmsRetrieverClient) {
    instance.mSmsRetrieverClient = mSmsRetrieverClient;
  }
}
