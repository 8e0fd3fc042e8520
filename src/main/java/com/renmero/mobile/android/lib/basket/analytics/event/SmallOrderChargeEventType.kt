package com.renmero.mobile.android.lib.basket.analytics.event

/**
 * What happened in the Small Order Charge modal; SmallOrderChargeModalEvent maps each to the
 * reported action name and description.
 */
enum class SmallOrderChargeEventType {
    Displayed,
    LearnMoreClicked,
    LearnMoreOnSlotConfirmationClicked,
    Closed,
}
