/*
 * Checks each outgoing request for the SKIP_AUTH_HEADER flag. When the flag parses as true, the
 * interceptor forwards a rebuilt copy of the request. Any other request is forwarded as it came.
 */
package com.renmero.mobile.android.core.util.image.network;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    /**
     * In this class it is used only as the header name passed to removeHeader.
     */
    public final String authToken;

    public AuthHeaderInterceptor(String authToken) {
        this.authToken = authToken;
    }

    // Requests flagged with SKIP_AUTH_HEADER=true go on without the auth header and the flag itself
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        // Only the first SKIP_AUTH_HEADER value counts. A missing header gives null and the
        // request is treated as unflagged, and parseBoolean accepts only "true", ignoring case.
        String skipAuthHeader = CollectionsKt.firstOrNull(request.headers("SKIP_AUTH_HEADER"));
        if (skipAuthHeader != null ? Boolean.parseBoolean(skipAuthHeader) : false) {
            return chain.proceed(request.newBuilder().removeHeader(this.authToken).removeHeader("SKIP_AUTH_HEADER").build());
        }
        return chain.proceed(request);
    }
}
