/*
 * Serializable order summary with id, status and total price, plus optional taxation, editability,
 * destination and delivery fields.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class LightweightOrderDetailsDto(
    val id: String,
    val status: String,
    @Contextual
    val totalPrice: Money,
    val totalPriceTaxation: TaxationDto?,
    val isEditable: Boolean?,
    val deliveryDestinationId: String?,
    val delivery: DeliveryDto?,
)
