/*
 * Holds one composable lambda that calls ThreeDaysSlotsFlipper with no arguments.
 */
package com.renmero.mobile.android.feature.slot.ui.components

import androidx.compose.runtime.Composable

internal object ThreeDaysSlotsFlipperSingletons {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        ThreeDaysSlotsFlipper()
    }
}
