/*
 * Serializable network record of one tax, holding its amount as Joda Money, a rate and a display
 * name.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * The JSON key taxAmount fills amount, and because Money is contextual the Json instance must
 * register a serializer for it, or serialization throws.
 */
@Serializable
data class TaxDto(
    @SerialName("taxAmount")
    @Contextual
    val amount: Money,
    val taxRate: Float,
    val displayName: String,
)
