/*
 * Checks that the generated MembersInjector of each of four login fragments writes the values its
 * providers return into that fragment's own fields. Each injector is built from lambda providers:
 * the leading ones return null for the base slots, and the trailing ones return one shared
 * SettingsHelper, TenantConfigurationHelper and LoginPresenter. assertSame proves those exact
 * instances were stored. The fragments are only constructed and never attached, so none of their
 * lifecycle code runs.
 */
package za.co.immedia.alchemy.cosmos.ui;

import static org.junit.Assert.assertSame;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class CosmosFragmentInjectorsTest {

    @Test
    public void eachInjectorFillsItsFragment() {
        // The six base-fragment fields are BaseFragment_MembersInjector's to fill; only the
        // fragments' own fields are checked here.
        SettingsHelper settings = new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson());
        TenantConfigurationHelper tenant = TenantConfigurationHelper.getInstance(UrlHelper.getInstance());
        // A lambda works here because LoginPresenter has a single abstract method taking the phone
        // number. Its body is empty because nothing in this test calls it.
        LoginPresenter presenter = cellphoneNumber -> { };

        CosmosLoginFragment login = new CosmosLoginFragment();
        CosmosLoginFragment_MembersInjector.create(() -> null, () -> null, () -> null, () -> null,
                () -> null, () -> null, () -> settings, () -> tenant, () -> presenter).injectMembers(login);
        assertSame(settings, login.mSettingsHelper);
        assertSame(tenant, login.mTenantConfigurationHelper);
        assertSame(presenter, login.mLoginPresenter);

        CosmosSingleSignInFragment singleSignIn = new CosmosSingleSignInFragment();
        CosmosSingleSignInFragment_MembersInjector.create(() -> null, () -> null, () -> null, () -> null,
                () -> null, () -> null, () -> settings, () -> tenant, () -> presenter).injectMembers(singleSignIn);
        assertSame(tenant, singleSignIn.mTenantConfigurationHelper);
        assertSame(presenter, singleSignIn.mLoginPresenter);

        CosmosRegisterFragment register = new CosmosRegisterFragment();
        // The register injector takes one provider fewer and has no tenant helper, so settings and
        // presenter follow the base slots directly.
        CosmosRegisterFragment_MembersInjector.create(() -> null, () -> null, () -> null, () -> null,
                () -> null, () -> null, () -> settings, () -> presenter).injectMembers(register);
        assertSame(settings, register.mSettingsHelper);
        assertSame(presenter, register.mLoginPresenter);

        CosmosForgetPasswordFragment forgetPassword = new CosmosForgetPasswordFragment();
        // The forget-password injector takes only settings after the base slots.
        CosmosForgetPasswordFragment_MembersInjector.create(() -> null, () -> null, () -> null, () -> null,
                () -> null, () -> null, () -> settings).injectMembers(forgetPassword);
        assertSame(settings, forgetPassword.mSettingsHelper);
    }
}
