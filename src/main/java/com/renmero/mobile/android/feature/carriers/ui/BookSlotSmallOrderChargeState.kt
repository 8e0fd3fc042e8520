/*
 * Holds a message and a small order charge bottom sheet state for slot booking.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState

data class BookSlotSmallOrderChargeState(
    val message: String,
    val bottomSheetState: SmallOrderChargeBottomSheetState,
)
