/*
 * Forwards the modifier and badge state, each passed through r.of, to
 * BasketHeaderKt.emptyScreenBasketHeader, together with the current composer and two trailing
 * zeros.
 */
package com.renmero.mobile.android.feature.basket.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState

/** The Kotlin entry of BasketHeaderKt.emptyScreenBasketHeader (compiled form): the empty basket's header. */
@Composable
internal fun emptyScreenBasketHeader(modifier: Modifier = Modifier, badgeState: PropositionBadgeState) {
    BasketHeaderKt.emptyScreenBasketHeader(androidx.compose.ui.r.of(modifier), badgeState, r.of(currentComposer), 0, 0)
}
