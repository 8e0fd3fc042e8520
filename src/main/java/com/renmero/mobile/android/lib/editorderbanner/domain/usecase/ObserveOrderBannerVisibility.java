/*
 * Exposes the order banner's visibility as a Kotlin Flow returned by invoke.
 */
package com.renmero.mobile.android.lib.editorderbanner.domain.usecase;

import kotlinx.coroutines.flow.Flow;

public interface ObserveOrderBannerVisibility {
    Flow invoke();
}
