/*
 * Sends a deflected event through the API manager. It wraps the caller's LoadDataCallback in a
 * DeflectedEventCallback and keeps no state besides the manager.
 */
package co.lorbemex.android.clean.data.deflectedevent;

import co.lorbemex.android.api.ApiManager;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.deflectedevent.DeflectedEventRepository;
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventRequest;

public class DeflectedEventRepositoryImpl implements DeflectedEventRepository {

    public static DeflectedEventRepositoryImpl instance;

    public final ApiManager apiManager;

    public DeflectedEventRepositoryImpl(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public final void sendEvent(DeflectedEventRequest request, LoadDataCallback<String> callback) {
        // Each call gets its own wrapper, so several sends report to their own callbacks.
        apiManager.sendDeflectedEvent(request, new DeflectedEventCallback(callback));
    }
}
