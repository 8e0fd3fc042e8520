package com.renmero.mobile.android.core.common.ui.payment

import org.joda.money.Money

data class LoyaltyPayment(val points: String) {
    companion object {
        /**
         * Returns null when points are not in use, the amount is null, or pointsAmount.isNegativeOrZero is
         * true.
         */
        fun fromMoney(pointsAmount: Money?, pointsFormatter: (Money) -> String, usingPoints: Boolean) =
            if (!usingPoints || pointsAmount == null || pointsAmount.isNegativeOrZero) null else LoyaltyPayment(pointsFormatter(pointsAmount))
    }
}
