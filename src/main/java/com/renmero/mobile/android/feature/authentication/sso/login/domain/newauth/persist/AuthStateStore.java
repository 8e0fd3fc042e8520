/*
 * Contract for storing and reading back one state string.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist;

public interface AuthStateStore {

    void setState(String state);


    String getState();
}
