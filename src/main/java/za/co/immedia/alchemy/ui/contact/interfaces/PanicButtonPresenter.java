package za.co.immedia.alchemy.ui.contact.interfaces;

/**
 * Drives the panic button: raise, cancel and read the alert.
 */
public interface PanicButtonPresenter {
    void activatePanicAlert();

    void deletePanicAlert();

    void getPanicAlert();

    boolean isUserSignedIn();

    int getCurrentAction();
}
