package com.renmero.mobile.android.core.util.image.network;

import kotlin.collections.CollectionsKt;

import okhttp3.e0;
import okhttp3.k0;
import okhttp3.n0;

public final class AuthHeaderInterceptor implements e0 {
    public final String authToken;

    public AuthHeaderInterceptor(String authToken) {
        this.authToken = authToken;
    }

    // Requests flagged with SKIP_AUTH_HEADER=true go on without the auth header and the flag itself
    @Override
    public n0 a(e0.a chain) {
        k0 request = chain.n();
        // Only the first SKIP_AUTH_HEADER value counts. Boolean.parseBoolean treats anything
        // except "true", in any case, as false.
        String skipAuthHeader = (String) CollectionsKt.firstOrNull(request.f("SKIP_AUTH_HEADER"));
        if (skipAuthHeader != null ? Boolean.parseBoolean(skipAuthHeader) : false) {
            return chain.b(request.j().p(this.authToken).p("SKIP_AUTH_HEADER").b());
        }
        // Requests where the flag is absent or not true pass on untouched.
        return chain.b(request);
    }
}
