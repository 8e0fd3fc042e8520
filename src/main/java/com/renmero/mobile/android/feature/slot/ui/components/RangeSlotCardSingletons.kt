/*
 * Holds two composable lambdas that each render RangeSlotCard from default rangeSlotUi data.
 */
package com.renmero.mobile.android.feature.slot.ui.components

import androidx.compose.runtime.Composable

internal object RangeSlotCardSingletons {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {

        RangeSlotCard(
            data = rangeSlotUi()
        )
    }

    /**
     * Makes the same call as lambda-1, held in a separate field.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = @Composable {

        RangeSlotCard(
            data = rangeSlotUi()
        )
    }
}
