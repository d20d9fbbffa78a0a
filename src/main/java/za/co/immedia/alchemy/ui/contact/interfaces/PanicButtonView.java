package za.co.immedia.alchemy.ui.contact.interfaces;

/**
 * A screen showing the panic alert's state.
 */
public interface PanicButtonView {
    void setPanicStatusActivate(boolean active);

    void setPanicStatusDelete(boolean active);

    void setErrorMessageOnFail(String message);

    void setPanicStatus(boolean active);

    void getPanicStatusFail();
}
