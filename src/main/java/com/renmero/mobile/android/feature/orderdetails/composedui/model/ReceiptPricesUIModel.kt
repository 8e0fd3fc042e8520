/*
 * Holds a price's display strings and a packed ARGB text color; the gross and retail prices are
 * optional.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

import androidx.annotation.ColorInt

data class ReceiptPricesUIModel(
    @ColorInt val priceTextColor: Int,
    val offered: String,
    val grossOffered: CharSequence? = null,
    val retail: String? = null,
)
