package com.renmero.mobile.android.core.common.domain.model.basket

import org.joda.money.Money

/**
 * One band of the small order charge: orders from minimumValue up to maximumValue pay charge.
 */
data class SmallOrderChargeThreshold(
    val minimumValue: Money,
    val maximumValue: Money,
    val charge: Money,
)
