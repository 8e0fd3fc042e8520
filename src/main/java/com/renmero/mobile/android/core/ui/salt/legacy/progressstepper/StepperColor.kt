package com.renmero.mobile.android.core.ui.salt.legacy.progressstepper

/** The label style a StepperSize gives the progress stepper: labelSmall, labelMedium or labelLarge. */
enum class StepperColor {
    S,
    M,
    L,
}
