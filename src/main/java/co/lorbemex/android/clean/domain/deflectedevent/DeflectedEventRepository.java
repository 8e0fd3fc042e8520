package co.lorbemex.android.clean.domain.deflectedevent;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventRequest;

/**
 * Sends deflected events (a queue or channel the user was moved away from) to the server.
 */
public interface DeflectedEventRepository {

    void sendEvent(DeflectedEventRequest request, LoadDataCallback<String> callback);
}
