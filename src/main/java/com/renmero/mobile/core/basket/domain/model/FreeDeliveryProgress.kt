/*
 * Either the money and progress fraction still tracked toward free delivery, or one Reached state.
 */
package com.renmero.mobile.core.basket.domain.model

import org.joda.money.Money

sealed interface FreeDeliveryProgress {
    data class InProgress(val leftToSpend: Money, val thresholdValue: Money, val progress: Float) : FreeDeliveryProgress

    data object Reached : FreeDeliveryProgress
}
