package com.renmero.mobile.android.lib.toptabs.domain.usecase;

import kotlinx.coroutines.flow.f;

public interface ObserveTopTabsUseCase {

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    f invoke();
}
