package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

@Serializable
data class MultiPaymentInfoDto(
    @Contextual val total: g,
    val payments: List<MultiPaymentPaymentInfoDto>,
    val aggregatedPayments: List<AggregatedPaymentDto>,
)
