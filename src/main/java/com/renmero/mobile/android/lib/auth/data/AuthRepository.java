package com.renmero.mobile.android.lib.auth.data;

import kotlin.coroutines.f;

/**
 * isLoggedIn answers directly; the other calls take a trailing continuation-style argument.
 */
public interface AuthRepository {
    boolean isLoggedIn();

    Object login(String str, String str2, f fVar);

    Object logout(f fVar);

    Object updateRememberMe(boolean z, f fVar);
}
