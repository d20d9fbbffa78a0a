package za.co.immedia.alchemy.exceptions;

/**
 * A backend call refused with HTTP 403.
 */
public class ForbiddenException extends Exception {

    public ForbiddenException(String message) {
        super(message);
    }
}
