package com.renmero.mobile.android.lib.user.data;

import com.renmero.mobile.android.core.common.domain.model.AuthState;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface UserRepository {

    void clearUser();

    StateFlow observeLoginState();

    StateFlow observeUser();

    void saveUser(AuthState authState);

    /**
     * Suspending; the raw List has no element type, so nothing here checks what callers pass.
     */
    Object updateUser(boolean forceRefresh, List list, Continuation continuation);
}
