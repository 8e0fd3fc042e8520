package com.renmero.mobile.android.lib.editorderbanner.domain.usecase;

import kotlinx.coroutines.flow.f;

/**
 * Exposes whether the edit-order banner is shown, through its own invoke call separate from the
 * state.
 */
public interface ObserveOrderBannerVisibility {
    f invoke();
}
