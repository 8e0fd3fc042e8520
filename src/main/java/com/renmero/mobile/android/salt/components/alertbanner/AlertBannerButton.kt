package com.renmero.mobile.android.salt.components.alertbanner

/**
 * The button of a medium alert banner: its text and what a click does.
 */
data class AlertBannerButton(
    val text: String,
    val onClick: () -> Unit,
)
