/*
 * Unchecked exception whose toString returns only its message, which is null when the no-argument
 * constructor was used.
 */
package co.lorbemex.android.common;

public class UjetException extends RuntimeException {

    public UjetException() {
        super();
    }

    public UjetException(String message) {
        super(message);
    }

    @Override
    public final String toString() {
        return getMessage();
    }
}
