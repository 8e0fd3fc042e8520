/*
 * An unchecked error carrying a message and, optionally, its cause.
 */
package co.lorbemex.android.commons.libs.uson;

public class UsonException extends RuntimeException {
    public UsonException(String message) {
        super(message);
    }

    public UsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
