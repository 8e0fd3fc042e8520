package com.renmero.mobile.android.lib.order.ui.model

import org.joda.money.Money

/**
 * The WAON points of an order as shown: the points earned and the points used, each formatted.
 */
data class WaonPoints(
    val earned: String?,
    val used: String?,
) {
    companion object {
        /**
         * Null when WAON points are not shown; otherwise each amount that is present is formatted.
         */
        fun create(
            waonPointsAmount: Money?,
            waonPoints: Money?,
            formatRedeemedLoyalty: (Money) -> String,
            isWaonPointsVisible: Boolean,
        ): WaonPoints? =
            if (!isWaonPointsVisible) {
                null
            } else {
                WaonPoints(
                    earned = waonPointsAmount?.let(formatRedeemedLoyalty),
                    used = waonPoints?.let(formatRedeemedLoyalty),
                )
            }
    }
}
