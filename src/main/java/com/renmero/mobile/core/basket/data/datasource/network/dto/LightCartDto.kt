/*
 * Holds the cart as received over the network, decoded with kotlinx.serialization;
 * orderEditChangesBy needs a contextual ZonedDateTime serializer registered in the serializers
 * module.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegionDto
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key, nullable ones included,
 * must be present in the input.
 */
@Serializable
data class LightCartDto(
    val cartId: String,
    val region: RegionDto,
    val deliveryDestinationId: String?,
    val isCheckedOut: Boolean,
    val isOrderEdit: Boolean,
    val defaultCheckoutGroup: LightCartCheckoutGroupDto,
    val activeCheckoutGroup: LightCartCheckoutGroupDto?,
    val totals: LightCartTotalsDto,
    val items: List<CartItemDto>,
    val taxesNotIncludedMessage: String?,
    val checkoutCorrelationId: String?,
    @Contextual
    val orderEditChangesBy: ZonedDateTime?,
    val activeCheckoutGroupTotals: LightCartTotalsDto?,
    val orderEditExpired: Boolean,
)
