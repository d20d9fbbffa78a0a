package za.co.immedia.alchemy.ui.login.interfaces;

/**
 * Signs a user in with a cellphone number: asks the backend to send a code, then hands over to
 * the OTP screen.
 */
public interface LoginPresenter {

    void signIn(String cellphoneNumber);
}
