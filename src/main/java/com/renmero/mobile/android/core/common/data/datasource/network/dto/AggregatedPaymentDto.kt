/*
 * Serializable network record of a payment total grouped under a type string.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class AggregatedPaymentDto(
    val type: String,
    @Contextual
    val total: Money,
)
