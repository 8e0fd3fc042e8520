/*
 * Exposes instant shop state as a StateFlow, alongside a reset() call.
 */
package com.renmero.mobile.android.lib.instantshop.domain.usecase;

import kotlinx.coroutines.flow.StateFlow;

public interface InstantShopStateUseCase {
    StateFlow invoke();

    void reset();
}
