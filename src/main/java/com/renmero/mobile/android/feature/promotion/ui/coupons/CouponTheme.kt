/*
 * Groups two Dp sizes, circleRadius and topHeight, into one immutable value.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.ui.unit.Dp

data class CouponTheme(
    val circleRadius: Dp,
    val topHeight: Dp
)
