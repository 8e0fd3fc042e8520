package com.renmero.mobile.core.basket.domain.model

import org.joda.money.g

/**
 * Only InProgress carries amounts and progress; Reached carries no values.
 */
sealed interface FreeDeliveryProgress {
    data class InProgress(val leftToSpend: g, val thresholdValue: g, val progress: Float) : FreeDeliveryProgress

    data object Reached : FreeDeliveryProgress
}
