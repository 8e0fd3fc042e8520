package com.renmero.mobile.android.feature.onetrust.googleconsentmode.model

/** The Google consent mode categories whose OneTrust group the payload names. */
enum class ConsentCategory {
    AD_USER_DATA,
    AD_PERSONALIZATION,
    AD_STORAGE,
    ANALYTICS_STORAGE,
}
