/*
 * Sets a success banner on the booked-slot info field of the screen state, leaving every other
 * field as it was.
 */
package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerState
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerStatus
import kotlinx.coroutines.flow.MutableStateFlow

internal fun MutableStateFlow<BookSlotViewState>.showSuccessBanner(message: CharSequence?) {
    // A null or empty message leaves the current banner untouched.
    if (!message.isNullOrEmpty()) {
        value = value.copy(
            bookedSlotInfoBannerState = AlertBannerState(
                message = message.toString(),
                status = AlertBannerStatus.Success,
            ),
        )
    }
}
