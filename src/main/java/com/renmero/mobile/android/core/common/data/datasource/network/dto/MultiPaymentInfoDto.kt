/*
 * Serializable network model carrying a Money total with lists of individual and aggregated
 * payment entries.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Both lists are required keys, and total needs a contextual Money serializer.
 */
@Serializable
data class MultiPaymentInfoDto(
    @Contextual val total: Money,
    val payments: List<MultiPaymentPaymentInfoDto>,
    val aggregatedPayments: List<AggregatedPaymentDto>,
)
