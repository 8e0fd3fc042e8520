package co.lorbemex.android.clean.data.deflectedevent;

import androidx.annotation.NonNull;

import co.lorbemex.android.api.lib.ApiCallback;
import co.lorbemex.android.api.lib.ApiResponse;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.libs.logger.Logger;
import java.net.HttpURLConnection;

/**
 * The API callback implementation for the Send Deflected Event
 */
class DeflectedEventCallback implements ApiCallback<String> {
    @NonNull
    public final LoadDataCallback callback;

    /**
     * Construct the callback with a callback
     *
     * @param callback The callback to inform
     */
    public DeflectedEventCallback(@NonNull LoadDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NonNull HttpRequest request, @NonNull ApiResponse<String> response) {
        int responseCode = response.statusCode;
        // Only 200 counts as success. The raw body is passed on as a string, unparsed and without
        // a null check.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            this.callback.onDataLoaded(response.body);
            return;
        }

        // Not expected response, log and inform about the error
        Logger.warning("Not expected response code: %d, message: %s", responseCode,
                response.body);
        // Any other code is logged with the raw body and reported as unavailable.
        this.callback.onDataNotAvailable();
    }

    @Override
    public final void onFailure(@NonNull HttpRequest request, @NonNull Throwable throwable) {
        Logger.error(throwable, "Failed to get Send Email Response");
        // Logged first, then reported as unavailable.
        callback.onDataNotAvailable();
    }
}
