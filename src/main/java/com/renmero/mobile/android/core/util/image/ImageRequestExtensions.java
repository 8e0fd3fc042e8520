package com.renmero.mobile.android.core.util.image;

import coil3.network.i;
import coil3.network.p;
import coil3.request.f;

public abstract class ImageRequestExtensions {
    // Marks the request with a SKIP_AUTH_HEADER network header
    public static final f.a setSkipAuthHeader(f.a builder, boolean skip) {
        // The value is "true" or "false", and AuthHeaderInterceptor acts only on true.
        i.d(builder, new p.a().c("SKIP_AUTH_HEADER", String.valueOf(skip)).b());
        return builder;
    }
}
