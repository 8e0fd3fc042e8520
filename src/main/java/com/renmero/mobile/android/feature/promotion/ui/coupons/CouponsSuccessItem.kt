/*
 * Holds what the coupons header needs and draws it inside a lazy grid item through a composable
 * extension on LazyGridItemScope. The header gets the list's size, not the coupons themselves.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.renmero.mobile.android.core.common.ui.WindowType
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCallbacks
import com.renmero.mobile.android.lib.promotion.domain.Coupon

import java.util.UUID

import tv.abema.compose.impression.ImpressionState

private class CouponsSuccessItem(
    private val windowType: WindowType,
    private val items: List<Coupon>,
    private val isEnabled: Boolean,
    private val uuid: UUID,
    private val callbacks: OnboardingCallbacks,
    private val impressionState: MutableState<ImpressionState>
) {

    @Composable
    fun LazyGridItemScope.composeItem() {
        // Reading impressionState.value during composition means that any change to that state
        // recomposes this header.
        showCouponsHeader(
            windowType = windowType,
            couponsCount = items.size,
            isActive = isEnabled,
            uuid = uuid,
            callbacks = callbacks,
            impressionState = impressionState.value
        )
    }
}
