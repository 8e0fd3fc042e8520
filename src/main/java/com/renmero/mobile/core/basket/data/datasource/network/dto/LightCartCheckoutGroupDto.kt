/*
 * Decodes one checkout group of a light cart from JSON, holding its order, restrictions,
 * minimum-checkout amounts, optional taxation and delivery.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Decoding needs a contextual Money serializer registered with the format, and the JSON key
 * delivery fills fulfillment.
 */
@Serializable
data class LightCartCheckoutGroupDto(
    val orderId: String,
    val checkoutRestrictions: List<String>,
    @Contextual
    val minimumCheckoutThreshold: Money,
    @Contextual
    val remainingAmountToThreshold: Money,
    val taxation: TaxationDto?,
    val shippingGroupType: String,
    val shippingGroupTypeDisplayName: String?,
    @SerialName("delivery")
    val fulfillment: DeliveryDto?,
    val isEditEligible: Boolean,
)
