/*
 * Defines two stepper size presets, S and M. Each pairs a spacing and a StepperColor with an 18 dp
 * size, and the two differ in spacing (30 dp vs 43 dp) and color.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.progressstepper

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class StepperSize(
    val spacing: Dp,
    val color: StepperColor,
    val size: Dp
) {

    data object SizeS : StepperSize(
        spacing = 30f.dp,
        color = StepperColor.S,
        size = 18f.dp
    ) {
        /**
         * Gives the short label "S" instead of the data object's generated name.
         */
        override fun toString(): String = "S"
    }

    data object SizeM : StepperSize(
        spacing = 43.dp,
        color = StepperColor.M,
        size = 18f.dp
    ) {
        override fun toString(): String = "M"
    }
}
