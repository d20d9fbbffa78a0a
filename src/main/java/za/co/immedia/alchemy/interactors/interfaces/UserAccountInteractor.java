/*
 * Both methods return their answer directly, with no listener or subscription.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * The signed-in user's account.
 */
public interface UserAccountInteractor {
    boolean isUserSignedIn();

    ApplicationUser getUser();
}
