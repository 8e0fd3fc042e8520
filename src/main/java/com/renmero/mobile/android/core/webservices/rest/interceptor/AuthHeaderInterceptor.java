package com.renmero.mobile.android.core.webservices.rest.interceptor;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This interceptor adds the [headerName] header to every request that doesn't carry it yet.
 * Header value is provided by [tokenProvider]; when it provides null, the request goes on unchanged.
 */
public final class AuthHeaderInterceptor implements Interceptor {
    /**
     * When e(headerName) is non-null, the request proceeds unchanged and tokenProvider is never
     * queried, so a value set by the caller is kept.
     */
    public final String headerName;
    public final Provider tokenProvider;

    public AuthHeaderInterceptor(String headerName, Provider tokenProvider) {
        this.headerName = headerName;
        this.tokenProvider = tokenProvider;
    }

    @Override public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        if (request.header(this.headerName) != null) {
            return chain.proceed(request);
        }
        // The provider is asked on every request, so a new token applies from the next call; a
        // non-String value fails this cast.
        String token = (String) this.tokenProvider.get();
        Request authorizedRequest = token != null
                ? request.newBuilder().addHeader(this.headerName, token).build()
                : request;
        return chain.proceed(authorizedRequest);
    }
}
