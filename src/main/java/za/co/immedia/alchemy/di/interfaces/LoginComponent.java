/*
 * Declares injection methods for LoginActivity and LoginFragment, one overload each.
 */
package za.co.immedia.alchemy.di.interfaces;

import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.login.LoginFragment;

public interface LoginComponent {
    void inject(LoginActivity activity);

    void inject(LoginFragment fragment);
}
