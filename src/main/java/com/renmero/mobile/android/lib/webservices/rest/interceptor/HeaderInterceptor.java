/*
 * OkHttp interceptor that copies each outgoing request and sets one header per HeaderProvider in
 * the injected set before passing the request down the chain.
 */
package com.renmero.mobile.android.lib.webservices.rest.interceptor;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

public final class HeaderInterceptor implements Interceptor {

    public final Set<HeaderProvider> headers;

    public HeaderInterceptor(Set<HeaderProvider> headers) {
        this.headers = headers;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (HeaderProvider headerProvider : this.headers) {
            String headerValue = headerProvider.getHeaderValue();
            // A null value skips that provider, leaving any header of the same name already on the
            // request in place.
            if (headerValue != null) {
                // header() replaces earlier values of the same name. If two providers share a
                // name, the one iterated later wins, and the set's iteration order decides which.
                builder.header(headerProvider.getHeaderName(), headerValue);
            }
        }
        return chain.proceed(builder.build());
    }
}
