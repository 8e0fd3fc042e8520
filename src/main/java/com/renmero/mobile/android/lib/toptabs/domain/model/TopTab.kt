package com.renmero.mobile.android.lib.toptabs.domain.model

/**
 * A top tab as the app shows it: its label and icon, and the uri that it opens.
 */
data class TopTab(
    val id: String,
    val label: String,
    val iconUrl: String,
    val targetUri: String,
)
