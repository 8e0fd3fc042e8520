/*
 * Holds the header's icon id, an optional icon colour id and the title.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

data class OrderDetailsHeader(
    val iconRes: Int,
    val iconColorRes: Int?,
    val title: String,
)
