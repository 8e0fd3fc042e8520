package co.lorbemex.android.clean.data.email;

import androidx.annotation.NonNull;

import co.lorbemex.android.api.lib.ApiCallback;
import co.lorbemex.android.api.lib.ApiResponse;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.email.EmailResponse;
import co.lorbemex.android.libs.logger.Logger;
import java.net.HttpURLConnection;

/**
 * The API callback implementation for the Send Email
 */
class EmailCallback implements ApiCallback<EmailResponse> {
    @NonNull
    public final LoadDataCallback callback;

    /**
     * Construct the callback with a callback
     *
     * @param callback The callback to inform
     */
    public EmailCallback(@NonNull LoadDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NonNull HttpRequest request,
                                 @NonNull ApiResponse<EmailResponse> response) {
        int responseCode = response.statusCode;
        // Only 200 counts as success; any other code is logged with the raw body and reported as
        // unavailable.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            // Not expected response, log and inform about the error
            Logger.warning("Not expected response code: %d, message: %s", responseCode,
                    response.body);
            callback.onDataNotAvailable();
            return;
        }

        EmailResponse emailResponse = response.data;
        // A 200 whose body did not parse into an EmailResponse is reported as unavailable, not as
        // success with null.
        if (emailResponse != null) {
            // Inform about the email response
            callback.onDataLoaded(emailResponse);
        } else {
            callback.onDataNotAvailable();
        }
    }

    @Override
    public final void onFailure(@NonNull HttpRequest request, @NonNull Throwable throwable) {
        // Error getting data, make callback
        Logger.error(throwable, "Failed to get Send Email Response");
        // Logged before the caller is notified, the reverse of CompanyRemoteCallback.
        callback.onDataNotAvailable();
    }
}
