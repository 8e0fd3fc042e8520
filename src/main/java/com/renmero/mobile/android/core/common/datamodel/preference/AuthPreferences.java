/*
 * Declares stored sign-in state: tokens, user id, email, session id, scopes and the OAuth login
 * result, with two separate session-dropping calls.
 */
package com.renmero.mobile.android.core.common.datamodel.preference;

import com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult;

public interface AuthPreferences {
    void clearSession();

    String getEmail();

    String getRefreshToken();

    String getSessionId();

    String getToken();

    String getUserId();

    boolean isLoggedIn();

    void resetSession();

    void setAccessToken(String value);

    void setEmail(String value);

    /**
     * Both this and setLoginType take an OAuthLoginResult.
     */
    void setLoginMethod(OAuthLoginResult loginMethod);

    void setLoginType(OAuthLoginResult value);

    void setRefreshToken(String value);

    void setUserId(String value);

    /** The device token that developer options show and corrupt. */
    String getScopes();

    void setScopes(String value);
}
