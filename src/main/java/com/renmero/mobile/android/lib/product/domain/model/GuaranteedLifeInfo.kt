package com.renmero.mobile.android.lib.product.domain.model

/**
 * The guaranteed product life badge: its short label and its full description.
 */
public data class GuaranteedLifeInfo(
    val label: String,
    val description: String,
)
