/*
 * Contract for storing and reading back a token and its long expiry.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist;

public interface AuthPersistence {

    void setToken(String token);


    void setExpiry(long expiry);


    String getToken();


    long getExpiry();
}
