package co.lorbemex.android;

import java.util.HashMap;

/**
 * Receives the SDK's lifecycle events with their data.
 */
public interface UjetEventListener {
    void onEvent(UjetEventType eventType, HashMap data);
}
