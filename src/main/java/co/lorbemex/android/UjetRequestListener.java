package co.lorbemex.android;

import java.util.Map;

/**
 * Implemented by the host Application: gives the push token and signs payloads for the SDK.
 */
public interface UjetRequestListener {
    String onRequestPushToken();

    void onSignPayloadRequest(Map<String, Object> payload, UjetPayloadType payloadType, UjetTokenCallback callback);
}
