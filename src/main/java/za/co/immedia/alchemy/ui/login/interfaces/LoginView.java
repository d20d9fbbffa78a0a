package za.co.immedia.alchemy.ui.login.interfaces;

/**
 * The sign-in screen as its presenter sees it.
 */
public interface LoginView {

    void showCellphoneError(String message);

    void navigateToOtpView(String cellphoneNumber);
}
