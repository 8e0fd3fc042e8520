package com.renmero.mobile.android.lib.refund.ui.model

/**
 * How long a refund request takes to review: a whole number (as text) of durationUnit.
 */
data class RefundDurationModel(
    val durationUnit: DurationUnit,
    val duration: String,
) {
    enum class DurationUnit {
        CALENDAR_DAYS,
        WORKING_DAYS,
        HOURS,
    }
}
