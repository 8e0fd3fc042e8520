/*
 * Describes one product entry of an order as it is decoded from or encoded to JSON with
 * kotlinx.serialization, holding price, promotion, restriction, rating, seller and basket data in
 * nested DTOs. Instances are plain immutable values whose only behaviour is the generated equals,
 * hashCode, toString and copy.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * No property has a default value, so every key, nullable ones included, must appear in the JSON
 * unless the Json instance is configured to relax this; otherwise decoding fails. The Money and
 * OffsetDateTime fields marked Contextual need serializers registered in the SerializersModule at
 * runtime. The JSON keys size and type map to productSize and basketItemType.
 */
@Serializable
data class OrderProductDto(
    val retailerProductId: String,
    val productId: String,
    val description: String,
    val available: Boolean,
    val price: ItemPriceDto,
    val promotions: List<ItemPromotionDto>,
    val ageRestriction: Int,
    val timeRestricted: Boolean?,
    val isFavorite: Boolean,
    val isVerifiedPurchase: Boolean,
    val iconAttributes: List<IconAttributeDto>,
    val isInShoppingList: Boolean,
    val isPersonalized: Boolean,
    val featured: Boolean,
    val icons: List<Icon>,
    val numberOfAlternatives: Int,
    val categoryPath: List<String>,
    val brand: String?,
    val inCurrentCatalog: Boolean?,
    val quantityRestrictionGroup: QuantityRestrictionGroupDto?,
    @Contextual
    val depositPrice: Money?,
    @Contextual
    val grossPrice: Money?,
    val referencePrice: ReferencePriceDto?,
    val promotion: ItemPromotionDto?,
    @SerialName("size")
    val productSize: String?,
    val catchweightRange: CatchweightRangeDto?,
    val catchweightInfo: CatchweightInfoDto?,
    val timeRestriction: TimeRestrictionDto?,
    val imageIds: List<String>?,
    val guaranteedProductLife: GuaranteedProductLifeDto?,
    val regular: RegularDto?,
    @Contextual
    val additionalProductCharge: Money?,
    val countryOfOrigin: String?,
    @Contextual
    val lastBoughtDate: OffsetDateTime?,
    val ratingSummary: RatingSummaryDto?,
    val hfssDisplayRestrictionGroup: String?,
    val checkoutTimeRestriction: CheckoutTimeRestrictionDto?,
    val maxAvailableQuantity: Int?,
    val deliveryTimeRestrictionMessage: String?,
    val checkoutTimeRestrictionMessage: String?,
    val restrictedVisibility: String?,
    val verifyMode: String?,
    val seller: SellerDto?,
    val quantity: Int?,
    val basketLines: List<BasketLineDto>?,
    val meta: AnalyticsMetadataDto?,
    val taxCodesDisplayNames: List<String>,
    val isNew: Boolean?,
    @SerialName("type")
    val basketItemType: String?,
)
