package com.renmero.mobile.android.core.common.ui.payment

import org.joda.money.g

data class LoyaltyPayment(val points: String) {
    companion object {
        /**
         * Returns null when points are not in use, the amount is null, or pointsAmount.g() is
         * true.
         */
        fun fromMoney(pointsAmount: g?, pointsFormatter: (g) -> String, usingPoints: Boolean) =
            if (!usingPoints || pointsAmount == null || pointsAmount.g()) null else LoyaltyPayment(pointsFormatter(pointsAmount))
    }
}
