package com.renmero.mobile.android.feature.checkout.ui.summary.model

/**
 * How a resolved payment selection should be applied: select it, ask the user to select, or report a failure.
 */
enum class SelectionState {
    Select,
    RequestSelection,
    Failure,
}
