package com.renmero.mobile.android.lib.auth.data;

import com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult;
import com.renmero.mobile.android.lib.auth.domain.model.AuthResult;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * isLoggedIn answers directly; the other calls take a trailing continuation-style argument.
 */
public interface AuthRepository {
    boolean isLoggedIn();

    Object login(String str, String str2, Continuation<? super Result<OAuthLoginResult>> fVar);

    Object logout(Continuation fVar);

    Object updateRememberMe(boolean z, Continuation<? super Result<AuthResult>> fVar);
}
