package com.renmero.mobile.android.feature.network;

import com.renmero.mobile.android.lib.auth.domain.AuthHeaders;

/**
 * Reads tokenHolder on every get(), so each call sees the token current at that moment.
 */
public final class AuthHeaderProvider implements javax.inject.a<String> {
    public final com.renmero.mobile.android.network.AuthTokenProvider tokenHolder;

    public AuthHeaderProvider(com.renmero.mobile.android.network.AuthTokenProvider tokenHolder) {
        this.tokenHolder = tokenHolder;
    }

    @Override // javax.inject.a
    public String get() {
        return AuthHeaders.Companion.toBearerHeader(this.tokenHolder.getAuthToken());
    }
}
