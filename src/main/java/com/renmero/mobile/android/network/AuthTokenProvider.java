package com.renmero.mobile.android.network;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;

public final class AuthTokenProvider {

    public final AuthPreferences preferences;

    @javax.inject.Inject
    public AuthTokenProvider(AuthPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns the stored token, or null when it is missing or empty.
     */
    public final String invoke() {
        // An empty stored token is turned into null, so callers need only a null check.
        String token = preferences.getToken();
        if (token != null && token.length() != 0) {
            return token;
        }
        return null;
    }
}
