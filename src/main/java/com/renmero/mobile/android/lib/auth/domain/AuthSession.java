/*
 * Session contract with suspend get and logout, plus synchronous clear and refresh.
 */
package com.renmero.mobile.android.lib.auth.domain;

import kotlin.coroutines.Continuation;

public interface AuthSession {
    Object getSession(Continuation fVar);

    void clearSession();

    void refreshSession();

    Object logout(Continuation fVar);
}
