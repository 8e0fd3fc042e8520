/*
 * Suspend use case that logs out and returns the OAuth result wrapped in Result.
 */
package com.renmero.mobile.android.lib.auth.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface LogoutUseCase {
    Object execute(Continuation<? super Result<OAuthLoginResult>> fVar);
}
