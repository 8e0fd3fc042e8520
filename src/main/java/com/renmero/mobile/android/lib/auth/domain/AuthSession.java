package com.renmero.mobile.android.lib.auth.domain;

import kotlin.coroutines.f;

/**
 * Session operations that callers use without touching the data layer.
 */
public interface AuthSession {
    Object getSession(f fVar);

    void clearSession();

    void refreshSession();

    Object logout(f fVar);
}
