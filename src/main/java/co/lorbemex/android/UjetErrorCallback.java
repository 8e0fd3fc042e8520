package co.lorbemex.android;

/**
 * Receives SDK errors (see {@link UjetErrorCode}).
 *
 * @deprecated Use {@link UjetErrorListener}.
 */
@Deprecated
public interface UjetErrorCallback {
    void onError(int errorCode);
}
