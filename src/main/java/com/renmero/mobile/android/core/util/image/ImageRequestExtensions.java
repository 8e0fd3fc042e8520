/*
 * Lets an image request carry a SKIP_AUTH_HEADER flag, which AuthHeaderInterceptor reads when the
 * request goes out.
 */
package com.renmero.mobile.android.core.util.image;

import coil3.network.ImageRequestsKt;
import coil3.network.NetworkHeaders;
import coil3.request.ImageRequest;

public abstract class ImageRequestExtensions {
    // Marks the request with a SKIP_AUTH_HEADER network header
    public static final ImageRequest.Builder setSkipAuthHeader(ImageRequest.Builder builder, boolean skip) {
        // The value is the string form of skip, so only skip set to true passes the interceptor's
        // parseBoolean check.
        ImageRequestsKt.httpHeaders(builder, new NetworkHeaders.Builder().set("SKIP_AUTH_HEADER", String.valueOf(skip)).build());
        return builder;
    }
}
