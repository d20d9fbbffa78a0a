package za.co.immedia.alchemy.remote.exception;

/**
 * A failed backend call: the HTTP status (null when no response arrived) and the server's message.
 */
public class ApiException extends Exception {

    private final Integer code;

    public ApiException(Integer code, String message) {
        super(message);
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
