/*
 * Picks which quick-add screen to show, with each case wrapping that screen's own state. @Stable
 * promises Compose that changes to these values can be observed, which lets it skip recomposition
 * when they have not changed.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import androidx.compose.runtime.Stable
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.ConfirmationViewState
import com.renmero.mobile.android.feature.quickadd.ui.failure.FailureViewState
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryState

@Stable
sealed class QuickAddViewState {
    /**
     * These are plain classes rather than data classes, so equality is by identity, and a new
     * instance never equals the old one even when it wraps the same viewState.
     */
    class Orders(val viewState: OrdersDestination) : QuickAddViewState()

    class Summary(val viewState: QuickAddSummaryState) : QuickAddViewState()

    class Confirmation(val viewState: ConfirmationViewState) : QuickAddViewState()

    class Failure(val viewState: FailureViewState) : QuickAddViewState()
}
