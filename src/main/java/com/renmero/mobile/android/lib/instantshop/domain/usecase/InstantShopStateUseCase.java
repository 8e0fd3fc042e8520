package com.renmero.mobile.android.lib.instantshop.domain.usecase;

import kotlinx.coroutines.flow.p0;

/**
 * State is read through invoke; reset takes no arguments and returns nothing
 */
public interface InstantShopStateUseCase {
    p0 invoke();

    void reset();
}
