package com.renmero.mobile.android.lib.product.domain.model

/**
 * The legal badge shown on a product's details: its text and the URL of its icon.
 */
data class LegalBadge(
    val text: String,
    val iconUrl: String,
)
