package co.lorbemex.android.clean.data.company.source;

import androidx.annotation.NonNull;

import co.lorbemex.android.api.lib.ApiCallback;
import co.lorbemex.android.api.lib.ApiResponse;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.company.Company;
import co.lorbemex.android.libs.logger.Logger;
import java.net.HttpURLConnection;

/**
 * The API callback implementation for the company
 */
class CompanyRemoteCallback implements ApiCallback<Company> {
    /**
     * Raw type; gets the Company on success and onDataNotAvailable on every other outcome.
     */
    @NonNull
    public final LoadDataCallback callback;

    /**
     * Construct the callback with a callback
     *
     * @param callback The callback to inform
     */
    public CompanyRemoteCallback(@NonNull LoadDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NonNull HttpRequest request, @NonNull ApiResponse<Company> response) {
        int responseCode = response.statusCode;
        // Only 200 counts as success; any other code, including other 2xx codes, is logged with
        // the raw body and reported as unavailable.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            // Not expected response, log and inform about the error
            Logger.warning("Not expected response code: %d, message: %s", responseCode,
                    response.body);
            callback.onDataNotAvailable();
            return;
        }

        Company company = response.data;
        // A 200 whose body did not parse into a Company is reported as unavailable, not as success
        // with null.
        if (company != null) {
            // Inform about the company callback
            callback.onDataLoaded(company);
        } else {
            callback.onDataNotAvailable();
        }
    }

    @Override
    public final void onFailure(@NonNull HttpRequest request, @NonNull Throwable throwable) {
        // Error getting data, make callback
        callback.onDataNotAvailable();
        // The caller is notified before the error is logged.
        Logger.error(throwable, "Failed to get the company from the server");
    }
}
