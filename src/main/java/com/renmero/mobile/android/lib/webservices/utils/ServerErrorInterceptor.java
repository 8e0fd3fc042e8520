/*
 * OkHttp interceptor that, while its flag is on, lets each request reach the server and then
 * replaces the response status with 503; while the flag is off it passes requests through
 * unchanged.
 */
package com.renmero.mobile.android.lib.webservices.utils;

import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * When enabled, rewrites every response to 503 Service Unavailable.
 */
public final class ServerErrorInterceptor implements Interceptor {

    public boolean isEnabled;

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        if (isEnabled) {
            return respondServiceUnavailable(chain);
        }
        return chain.proceed(chain.request());
    }

    /**
     * The real call still happens; only the status code is rewritten, and headers and body are
     * kept.
     */
    public final Response respondServiceUnavailable(Interceptor.Chain chain) throws java.io.IOException {
        return chain.proceed(chain.request())
                .newBuilder()
                .code(HttpURLConnection.HTTP_UNAVAILABLE)
                .build();
    }

    public final void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }
}
