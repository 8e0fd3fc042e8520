package com.renmero.mobile.android.lib.user.domain.usecase;

import kotlinx.coroutines.flow.p0;

public interface ObserveUserLoggedInState {

    /**
     * Not suspending; returns the same type as UserRepository.observeLoginState.
     */
    p0 invoke();
}
