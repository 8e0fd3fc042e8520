package com.renmero.mobile.android.lib.webservices.utils;

import java.net.HttpURLConnection;

import okhttp3.e0;
import okhttp3.n0;

/**
 * When enabled, rewrites every response to 503 Service Unavailable.
 */
public final class ServerErrorInterceptor implements e0 {

    /**
     * Can be switched at runtime. While true, every response this interceptor sees is turned into
     * a 503.
     */
    public boolean isEnabled;

    @Override
    public n0 a(e0.a chain) {
        if (isEnabled) {
            return respondServiceUnavailable(chain);
        }
        return chain.b(chain.n());
    }

    /**
     * The response is still obtained from the chain first, then rebuilt with status 503
     * (HTTP_UNAVAILABLE).
     */
    public final n0 respondServiceUnavailable(e0.a chain) {
        return chain.b(chain.n())
                .u0()
                .f(HttpURLConnection.HTTP_UNAVAILABLE)
                .c();
    }

    public final void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }
}
