/*
 * Holds the signed-in user. saveUser and clearUser write it, and two StateFlows expose the current
 * AuthState and a Boolean login flag. Because they are StateFlows, they always hold a value that a
 * new collector receives at once.
 */
package com.renmero.mobile.android.lib.user.data;

import com.renmero.mobile.android.core.common.domain.model.AuthState;
import com.renmero.mobile.android.lib.user.domain.model.ListResult;
import com.renmero.mobile.android.lib.user.domain.model.ProviderSource;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface UserRepository {

    void clearUser();

    StateFlow<Boolean> observeLoginState();

    StateFlow<AuthState> observeUser();

    void saveUser(AuthState authState);

    /**
     * Suspending; typed so that Kotlin implementers override it as suspend updateUser(Boolean, List<ProviderSource>): ListResult.
     */
    Object updateUser(boolean forceRefresh, List<ProviderSource> list, Continuation<? super ListResult> continuation);
}
