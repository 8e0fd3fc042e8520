package com.renmero.mobile.android.salt.components.card

import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType

/** The alert banner that a card shows under its content: its text and type. */
public data class SaltBannerMessage(
    val text: String,
    val type: AlertBannerType,
)
