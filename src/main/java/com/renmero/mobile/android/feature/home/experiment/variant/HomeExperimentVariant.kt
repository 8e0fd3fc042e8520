package com.renmero.mobile.android.feature.home.experiment.variant

/**
 * The home experiment's variants that pick how the logged-out cards are drawn: the control
 * login/register cards or variation A's buttons.
 */
enum class HomeExperimentVariant {
    CONTROL,
    VARIATION_A,
}
