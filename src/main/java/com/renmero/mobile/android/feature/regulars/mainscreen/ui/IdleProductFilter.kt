package com.renmero.mobile.android.feature.regulars.mainscreen.ui

/**
 * Holds no state, so one instance can be shared.
 */
class IdleProductFilter {
    // Passes only idle states that have a dialog to show.
    suspend fun invokeFilter(state: RegularsDialogs.ViewState): Boolean =
        state.status == RegularsDialogs.Status.IDLE && state.dialog != null
}
