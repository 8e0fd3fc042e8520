package com.renmero.mobile.android.lib.toptabs.domain.usecase;

import kotlinx.coroutines.flow.Flow;

public interface ObserveTopTabsUseCase {

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    Flow invoke();
}
