package com.renmero.mobile.android.lib.editorderbanner.domain.usecase;

import kotlinx.coroutines.flow.f;

/**
 * Exposes the state for the edit-order banner. Callers get a fresh value from each invoke call.
 */
public interface ObserveOrderBannerState {
    f invoke();
}
