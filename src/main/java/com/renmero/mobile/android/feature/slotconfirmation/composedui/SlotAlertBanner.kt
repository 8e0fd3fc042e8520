package com.renmero.mobile.android.feature.slotconfirmation.composedui

import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType

/** One alert banner of the slot confirmation screen: its text and its kind (error or warning). */
internal data class SlotAlertBanner(
    val text: CharSequence,
    val type: AlertBannerType,
)
