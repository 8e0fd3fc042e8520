package co.lorbemex.android;

/**
 * Called once the SDK has answered a request (disconnect).
 */
public interface UjetResponseCallback {
    void onResponse();
}
