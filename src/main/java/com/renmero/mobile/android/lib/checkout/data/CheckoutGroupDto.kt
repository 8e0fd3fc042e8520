package com.renmero.mobile.android.lib.checkout.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.DeliveryDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Both threshold amounts need a contextual serializer registered at runtime. The nullable fields
 * have no defaults, so under default Json settings their keys must still be present, even when the
 * value is null.
 */
@Serializable
data class CheckoutGroupDto(
    /** Checkout restrictions present for the related shipping group. */
    val checkoutRestrictions: List<String>,
    /** Object representing the minimum checkout threshold. */
    @Contextual val minimumCheckoutThreshold: Money,
    /** Object representing the remaining amount which is required to reach the checkout threshold. */
    @Contextual val remainingAmountToThreshold: Money,
    /** Delivery cost and integration info for the related shipping group. */
    val delivery: DeliveryDto?,
    /** Contains taxation information for the related shipping group. */
    val taxation: TaxationDto?,
    /** Represents type of shipping group */
    val shippingGroupType: String,
    val shippingGroupTypeDisplayName: String?,
    val isEditEligible: Boolean,
)
