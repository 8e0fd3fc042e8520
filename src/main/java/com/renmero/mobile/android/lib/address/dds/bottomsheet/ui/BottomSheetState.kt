package com.renmero.mobile.android.lib.address.dds.bottomsheet.ui

import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction

/**
 * Whether the delivery destination selector sheet is shown: hidden, or shown for an action with
 * the user action that opened it (sent with its analytics events; null when a caller names none,
 * as the mini view's modal does by default).
 */
sealed interface BottomSheetState {
    data object Hidden : BottomSheetState

    data class ShowSheet(
        val payload: Action,
        val analytics: TriggerUserAction?,
    ) : BottomSheetState

    /** What the sheet opens to. */
    enum class Action {
        SelectProposition,
        SelectCollectionPoint,
        SelectAndApplyCollectionPoint,
        SelectAddress,
        AddAddress,
    }
}
