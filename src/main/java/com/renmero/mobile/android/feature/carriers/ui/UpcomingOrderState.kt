/*
 * Holds an order's reference, title, description and an optional editUntil text.
 */
package com.renmero.mobile.android.feature.carriers.ui

data class UpcomingOrderState(
    val orderReference: String,
    val title: String,
    val description: CharSequence,
    val editUntil: String?,
)
