package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model

/** The two steps of the incentive dialog: app permissions first, then marketing communications. */
enum class IncentiveSection {
    APP_PERMISSIONS,
    MARKETING_COMMUNICATIONS,
}
