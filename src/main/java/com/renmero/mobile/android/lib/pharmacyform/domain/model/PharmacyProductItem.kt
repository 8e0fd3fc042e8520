/*
 * Describes one basket product with its order, customer, shipment, pricing and catalogue details
 * as a plain domain value.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.model

import java.time.OffsetDateTime
import org.joda.money.Money

/**
 * Price uses Joda Money, which carries its currency with the amount; rating, the promotion,
 * favourite and featured flags, the campaign fields and sellerId are nullable, so callers must
 * handle their absence.
 */
data class PharmacyProductItem(
    val retailerProductId: String,
    val orderId: String,
    val customerId: String,
    val description: String,
    val quantity: Int,
    val sku: String,
    val shipmentDate: OffsetDateTime,
    val productId: String,
    val indexInBasket: Int,
    val price: Money,
    val variant: String,
    val brand: String,
    val rating: Float?,
    val isOnPromotion: Boolean?,
    val isFavorite: Boolean?,
    val isFeatured: Boolean?,
    val featuredCampaignId: String?,
    val featuredCampaignName: String?,
    val sellerId: String?,
)
