/*
 * Serializable charge: title, type and a Money amount resolved by a contextual serializer at
 * runtime.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class ChargeDto(
    val title: String,
    val type: String,
    @Contextual
    val amount: Money,
)
