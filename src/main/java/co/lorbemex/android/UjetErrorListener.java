package co.lorbemex.android;

/**
 * Receives SDK errors (see {@link UjetErrorCode}); returns true when the error is handled.
 */
public interface UjetErrorListener {
    boolean onError(int errorCode);
}
