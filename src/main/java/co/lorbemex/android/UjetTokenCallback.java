package co.lorbemex.android;

/**
 * Hands the signed token back to the SDK, or reports that none could be made.
 */
public interface UjetTokenCallback {
    void onToken(String token);

    void onError();
}
