/*
 * Supplies the auth header value, reading the current token from tokenHolder on every get call so
 * a changed token is picked up without rebuilding the provider. The token is wrapped in
 * AccessToken and formatted by AuthHeaders.
 */
package com.renmero.mobile.android.feature.network;

import com.renmero.mobile.android.lib.auth.domain.AccessToken;
import com.renmero.mobile.android.lib.auth.domain.AuthHeaders;
import javax.inject.Inject;

public final class AuthHeaderProvider implements javax.inject.Provider<String> {
    public final com.renmero.mobile.android.network.AuthTokenProvider tokenHolder;

    @Inject
    public AuthHeaderProvider(com.renmero.mobile.android.network.AuthTokenProvider tokenHolder) {
        this.tokenHolder = tokenHolder;
    }

    @Override // javax.inject.Provider
    public String get() {
        // No stored token gives null, so AuthHeaderInterceptor sends the request without the header.
        String token = this.tokenHolder.invoke();
        return token != null ? AuthHeaders.Companion.toHeaderValue(new AccessToken(token)) : null;
    }
}
