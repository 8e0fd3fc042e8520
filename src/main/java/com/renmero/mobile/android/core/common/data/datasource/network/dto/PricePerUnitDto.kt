/*
 * Network model for a per-unit price: display text plus a Money amount, whose serializer must be
 * registered contextually with the Json instance.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class PricePerUnitDto(
    val format: String,
    @Contextual val amount: Money,
    val accessibilityFormat: String?,
)
