package com.renmero.mobile.android.feature.checkout.ui.summary.view

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ReservationDialogFragmentDirections(
) {
    /**
     * The companion is empty, so this dialog offers no directions.
     */
    companion object {
    }
}
