/*
 * Contract for managing the authentication session lifecycle and expiry handling.
 */
package com.renmero.mobile.android.lib.auth;

public interface AuthManager {
    void clearSession();

    void initialize();

    void refreshSession();

    void navigateHomeAndShowExpiredSessionToast();
}
