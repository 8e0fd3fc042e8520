/*
 * Starts an in-app IVR call through the API client and turns the HTTP outcome into a
 * LoadDataCallback result. startIvrCall wraps the caller's callback in an ApiCallback, hands it to
 * the client and returns, and the outcome arrives later through that adapter. The argument methods
 * store nothing and getArgs always returns null; saved arguments are handled by the local source.
 */
package co.lorbemex.android.clean.data.inappivrcall.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.lorbemex.android.api.ApiManager;
import co.lorbemex.android.api.lib.ApiCallback;
import co.lorbemex.android.api.lib.ApiResponse;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.clean.data.ApiClient;
import co.lorbemex.android.clean.data.inappivrcall.InAppIvrCallDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs;
import co.lorbemex.android.libs.logger.Logger;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.Map;

public class InAppIvrCallRemoteDataSource implements InAppIvrCallDataSource {
    @Nullable
    public static WeakReference<InAppIvrCallRemoteDataSource> instanceRef;

    @NonNull
    public final ApiClient apiClient;

    public InAppIvrCallRemoteDataSource(@NonNull ApiManager apiManager) {
        apiClient = apiManager;
    }

    @Override
    public final void startIvrCall(String endUserId, String deviceUuid, int roomId, String callbackUrl,
                                   Map<String, Object> params, final LoadDataCallback<String> callback) {
        // Adapts the API's response shape to the caller's callback. A new instance is built on
        // each call, so it holds that request's callback.
        ApiCallback<String> callback1 = new ApiCallback<String>() {
            @Override
            public final void onResponse(@NonNull HttpRequest request,
                                         @NonNull ApiResponse<String> response) {
                // Only status 200 counts as success, and the raw body string is passed on. Any
                // other code, for example 201 or 500, is reported as not available without being
                // logged.
                if (response.statusCode == HttpURLConnection.HTTP_OK) {
                    callback.onDataLoaded(response.body);
                } else {
                    callback.onDataNotAvailable();
                }
            }

            @Override
            public final void onFailure(@NonNull HttpRequest request, @NonNull Throwable throwable) {
                Logger.error(throwable, "Failed to inform InAppIvrCall");
                callback.onDataNotAvailable();
            }
        };

        // The client takes roomId before deviceUuid, the reverse of this method's parameter order.
        apiClient.createInAppIvrCall(endUserId, roomId, deviceUuid, callbackUrl, params, callback1);
    }

    @Override
    public final void saveArgs(InAppIvrCallArgs ivrCallArgs) {
        // Not used
    }

    @Nullable
    @Override
    public final InAppIvrCallArgs getArgs() {
        return null;
    }

    @Override
    public final void clearArgs() {
        // Not used
    }
}
