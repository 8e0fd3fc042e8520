/*
 * Exposes the order banner's state as a Kotlin Flow returned by invoke.
 */
package com.renmero.mobile.android.lib.editorderbanner.domain.usecase;

import kotlinx.coroutines.flow.Flow;

public interface ObserveOrderBannerState {
    Flow invoke();
}
