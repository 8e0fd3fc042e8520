/*
 * Holds one product as a domain model and carries it between Android components through Parcel.
 * The constructor fields hold catalog, price, promotion, restriction and basket state, and the
 * body's derived values and checks combine them into flags. writeToParcel and
 * CREATOR.createFromParcel are a pair: the reader must consume exactly the fields the writer
 * emits, in the same order and encoding. That encoding is a presence int before each nullable
 * object, a count before list elements, and 1 or 0 for booleans. Adding, removing or reordering a
 * field therefore needs the same change in both methods.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.core.common.domain.model.product.ProductSeller
import com.renmero.mobile.android.core.common.domain.model.product.ReferencePrice
import java.time.OffsetDateTime

/**
 * Only constructor parameters take part in the generated equals, hashCode and copy, and only they
 * are written to the parcel. The properties in the body are recomputed from them, including after
 * copy or unparcelling.
 */
data class ProductItem(
    val productId: String,
    val retailerProductId: String,
    val placementTrackId: String?,
    val description: String,
    val productSize: String,
    val isFeatured: Boolean,
    val price: Price,
    val referencePriceForDiscount: ReferencePrice? = null,
    val grossPrice: org.joda.money.Money?,
    val isFavorite: Boolean,
    val isInList: Boolean,
    val isNew: Boolean = false,
    val iconAttributes: List<IconAttribute> = listOf(),
    val productIcons: List<ProductIcon> = listOf(),
    val quantityRestrictionGroup: QuantityRestrictionGroup?,
    val brand: String,
    val timeRestriction: TimeRestriction?,
    val inCurrentCatalog: Boolean,
    val imageIds: List<String>,
    val guaranteedProductLife: GuaranteedLife?,
    val available: Boolean,
    val basketInfo: BasketInfo,
    val isCatchWeightItem: Boolean,
    val promotions: List<ItemPromotion> = listOf(),
    val depositPrice: org.joda.money.Money?,
    val additionalProductCharge: org.joda.money.Money?,
    val lastBoughtDate: OffsetDateTime? = null,
    val regular: Regular? = null,
    val crossSell: Boolean,
    val groupType: String? = null,
    val ageRestriction: Int = 0,
    val isAgeGateEnhanced: Boolean = false,
    val catchweightProductDetailsInfo: CarrierInfo? = null,
    val countryOfOrigin: String? = null,
    val taxCodes: List<String>,
    val numberOfAlternatives: Int,
    val featuredProductCampaign: FeaturedProductCampaign? = null,
    val productRatingSummary: ProductRatingSummary? = null,
    val retailerFinancingPlanIds: List<String> = emptyList(),
    val hfssDisplayRestrictionGroup: String? = null,
    val isVerifiedPurchase: Boolean,
    val checkoutTimeRestriction: CheckoutTimeRestriction? = null,
    val categoryPath: List<String>,
    val maxAvailableQuantity: Int? = null,
    val restrictedVisibility: RestrictedVisibility? = null,
    val checkoutTimeRestrictionMessage: String? = null,
    val deliveryTimeRestrictionMessage: String? = null,
    val appliedPromoIds: Set<String> = emptySet(),
    val seller: ProductSeller? = null,
    val images: List<ProductImage> = emptyList(),

    val meta: AnalyticsMetadata? = null,

    val isVisible: Boolean = true,
    val selected: Boolean = true,

    val isAlcoholAgeVerified: Boolean = true,
) : Parcelable, IngridModuleItem {

    // Counts only the delivery-side restriction and its message; checkoutTimeRestriction and its
    // message do not set this flag. The value is fixed when the object is built and feeds
    // isPurchasable.
    val hasRestriction = timeRestriction != null || deliveryTimeRestrictionMessage != null

    // Taken from the final cost when the object is built. A copy with a different price gets a
    // fresh value because copy runs the constructor again.
    val currency: org.joda.money.CurrencyUnit = price.finalCost.currencyUnit

    // True only for an item listed in the catalog that is not available. For example,
    // inCurrentCatalog = true and available = false gives true, while inCurrentCatalog = false
    // gives false whatever available holds.
    val isUnavailableInCatalog = inCurrentCatalog && !available

    // A null restrictedVisibility gives false.
    val isBlurredImage = restrictedVisibility == RestrictedVisibility.BLURRED_IMAGE

    // The selected flag under the name its readers use.
    val isSelected: Boolean get() = selected

    // All five conditions must hold. For example, an available, in-catalog, unrestricted item with
    // room in the basket still returns false when restrictedVisibility is BLURRED_IMAGE.
    fun isPurchasable(): Boolean =
        available && inCurrentCatalog && !hasRestriction && !basketInfo.maxQuantityReached && !isBlurredImage

    // On offer: the item carries at least one promotion.
    fun isOnOffer(): Boolean = promotions.isNotEmpty()

    // The default price badge: a price cut whose first shown promotion presents as DEFAULT, the rule
    // of DefaultPriceChecker.isDefaultPrice for a shown price.
    fun hasDefaultPriceBadge(): Boolean =
        price.finalCost.isLessThan(price.originalCost) && promotions.firstOrNull { it.show }?.presentationMode == ItemKind.DEFAULT

    // The available flag under the name Java readers call.
    fun isAvailable(): Boolean = available

    // Looks at every promotion, shown or not, unlike the badge check above, which uses only the
    // first shown one. An empty list gives false.
    fun hasFreeGiftPromotion(): Boolean = promotions.any { it.promotionType == PromotionType.FREE_GIFT }

    // Read through a getter, so it is evaluated on every access. It is true only when
    // VisibilityChecks.isBlurredFop accepts restrictedVisibility and isAlcoholAgeVerified is
    // false.
    val isFullyVisible get() = VisibilityChecks.isBlurredFop(restrictedVisibility) && !isAlcoholAgeVerified

    // Returns 0 because none of the written values are file descriptors.
    override fun describeContents(): Int = 0

    // Every write here has a matching read in createFromParcel at the same position. A mismatch
    // shifts all later reads and yields wrong values or a failed cast.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(retailerProductId)
        // Parcel strings carry null by themselves, so nullable strings need no presence marker.
        parcel.writeString(placementTrackId)
        parcel.writeString(description)
        parcel.writeString(productSize)
        parcel.writeInt(if (isFeatured) 1 else 0)
        // Price is non-null and is written without a marker, so the reader calls Price.CREATOR
        // directly.
        price.writeToParcel(parcel, flags)
        // Presence marker: 0 means null and nothing follows, while 1 means the object's own fields
        // follow.
        if (referencePriceForDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referencePriceForDiscount.writeToParcel(parcel, flags)
        }
        // Money is written through Java serialization, which also carries null, and the reader
        // casts it back to Money?.
        parcel.writeSerializable(grossPrice)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isInList) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        // Writes the count first so the reader can size List(count) and read that many elements.
        // An empty list writes just 0.
        parcel.writeInt(iconAttributes.size)
        iconAttributes.forEach { attribute ->
            attribute.writeToParcel(parcel, flags)
        }
        parcel.writeInt(productIcons.size)
        productIcons.forEach { icon ->
            icon.writeToParcel(parcel, flags)
        }
        if (quantityRestrictionGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quantityRestrictionGroup.writeToParcel(parcel, flags)
        }
        parcel.writeString(brand)
        if (timeRestriction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeRestriction.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (inCurrentCatalog) 1 else 0)
        // Read back with createStringArrayList, so the list comes back as an ArrayList with the
        // same order.
        parcel.writeStringList(imageIds)
        if (guaranteedProductLife == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guaranteedProductLife.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (available) 1 else 0)
        basketInfo.writeToParcel(parcel, flags)
        parcel.writeInt(if (isCatchWeightItem) 1 else 0)
        parcel.writeInt(promotions.size)
        promotions.forEach { promotion ->
            promotion.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(depositPrice)
        parcel.writeSerializable(additionalProductCharge)
        // OffsetDateTime is Serializable, so it travels like the Money fields and may be null.
        parcel.writeSerializable(lastBoughtDate)
        if (regular == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            regular.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (crossSell) 1 else 0)
        parcel.writeString(groupType)
        // Written as a plain int with no marker because the field is non-null. Its default is 0.
        parcel.writeInt(ageRestriction)
        parcel.writeInt(if (isAgeGateEnhanced) 1 else 0)
        if (catchweightProductDetailsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            catchweightProductDetailsInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(countryOfOrigin)
        parcel.writeStringList(taxCodes)
        parcel.writeInt(numberOfAlternatives)
        if (featuredProductCampaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            featuredProductCampaign.writeToParcel(parcel, flags)
        }
        if (productRatingSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productRatingSummary.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(retailerFinancingPlanIds)
        parcel.writeString(hfssDisplayRestrictionGroup)
        parcel.writeInt(if (isVerifiedPurchase) 1 else 0)
        if (checkoutTimeRestriction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkoutTimeRestriction.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(categoryPath)
        // An Int? needs a marker because writeInt cannot carry null. For example, null writes only
        // 0, while 5 writes 1 and then 5.
        if (maxAvailableQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxAvailableQuantity)
        }
        if (restrictedVisibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels by constant name and is rebuilt with valueOf. A renamed or removed
            // constant would make reading an older parcel throw IllegalArgumentException.
            parcel.writeString(restrictedVisibility.name)
        }
        parcel.writeString(checkoutTimeRestrictionMessage)
        parcel.writeString(deliveryTimeRestrictionMessage)
        // The set is written as a count plus each id in iteration order. The reader rebuilds a
        // LinkedHashSet, which keeps that order.
        parcel.writeInt(appliedPromoIds.size)
        appliedPromoIds.forEach { id ->
            parcel.writeString(id)
        }
        if (seller == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seller.writeToParcel(parcel, flags)
        }
        parcel.writeInt(images.size)
        images.forEach { image ->
            image.writeToParcel(parcel, flags)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        // The last three booleans close the record. New fields must go at the same point in both
        // methods.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (isAlcoholAgeVerified) 1 else 0)
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
    // to rebuild instances.
    companion object CREATOR : Parcelable.Creator<ProductItem> {

        /**
         * Kotlin evaluates named arguments in the order they are written, so the sequential reads
         * below follow this list. Moving an argument changes the read order even though the names
         * still match. Each !! throws if the parcel holds null where the field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): ProductItem {
            return ProductItem(
                productId = parcel.readString()!!,
                retailerProductId = parcel.readString()!!,
                placementTrackId = parcel.readString(),
                description = parcel.readString()!!,
                productSize = parcel.readString()!!,
                isFeatured = parcel.readInt() != 0,
                price = Price.CREATOR.createFromParcel(parcel),
                referencePriceForDiscount =
                    if (parcel.readInt() == 0) null else ReferencePrice.CREATOR.createFromParcel(parcel),
                grossPrice = parcel.readSerializable() as org.joda.money.Money?,
                isFavorite = parcel.readInt() != 0,
                isInList = parcel.readInt() != 0,
                isNew = parcel.readInt() != 0,
                iconAttributes = List(parcel.readInt()) { IconAttribute.CREATOR.createFromParcel(parcel) },
                productIcons = List(parcel.readInt()) { ProductIcon.CREATOR.createFromParcel(parcel) },
                quantityRestrictionGroup =
                    if (parcel.readInt() == 0) null else QuantityRestrictionGroup.CREATOR.createFromParcel(parcel),
                brand = parcel.readString()!!,
                timeRestriction =
                    if (parcel.readInt() == 0) null else TimeRestriction.CREATOR.createFromParcel(parcel),
                inCurrentCatalog = parcel.readInt() != 0,
                imageIds = parcel.createStringArrayList()!!,
                guaranteedProductLife = if (parcel.readInt() == 0) {
                    null
                } else {
                    GuaranteedLife.CREATOR.createFromParcel(parcel)
                },
                available = parcel.readInt() != 0,
                basketInfo = BasketInfo.CREATOR.createFromParcel(parcel),
                isCatchWeightItem = parcel.readInt() != 0,
                promotions = List(parcel.readInt()) { ItemPromotion.CREATOR.createFromParcel(parcel) },
                depositPrice = parcel.readSerializable() as org.joda.money.Money?,
                additionalProductCharge = parcel.readSerializable() as org.joda.money.Money?,
                lastBoughtDate = parcel.readSerializable() as OffsetDateTime?,
                regular = if (parcel.readInt() == 0) null else Regular.CREATOR.createFromParcel(parcel),
                crossSell = parcel.readInt() != 0,
                groupType = parcel.readString(),
                ageRestriction = parcel.readInt(),
                isAgeGateEnhanced = parcel.readInt() != 0,
                catchweightProductDetailsInfo =
                    if (parcel.readInt() == 0) null else CarrierInfo.CREATOR.createFromParcel(parcel),
                countryOfOrigin = parcel.readString(),
                taxCodes = parcel.createStringArrayList()!!,
                numberOfAlternatives = parcel.readInt(),
                featuredProductCampaign =
                    if (parcel.readInt() == 0) null else FeaturedProductCampaign.CREATOR.createFromParcel(parcel),
                productRatingSummary = if (parcel.readInt() == 0) {
                    null
                } else {
                    ProductRatingSummary.CREATOR.createFromParcel(parcel)
                },
                retailerFinancingPlanIds = parcel.createStringArrayList()!!,
                hfssDisplayRestrictionGroup = parcel.readString(),
                isVerifiedPurchase = parcel.readInt() != 0,
                checkoutTimeRestriction = if (parcel.readInt() == 0) {
                    null
                } else {
                    CheckoutTimeRestriction.CREATOR.createFromParcel(parcel)
                },
                categoryPath = parcel.createStringArrayList()!!,
                maxAvailableQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                restrictedVisibility = if (parcel.readInt() == 0) null else RestrictedVisibility.valueOf(parcel.readString()!!),
                checkoutTimeRestrictionMessage = parcel.readString(),
                deliveryTimeRestrictionMessage = parcel.readString(),
                appliedPromoIds = List(parcel.readInt()) { parcel.readString()!! }.toCollection(LinkedHashSet()),
                seller = if (parcel.readInt() == 0) null else ProductSeller.CREATOR.createFromParcel(parcel),
                images = List(parcel.readInt()) { ProductImage.CREATOR.createFromParcel(parcel) },
                meta = if (parcel.readInt() == 0) null else AnalyticsMetadata.CREATOR.createFromParcel(parcel),
                isVisible = parcel.readInt() != 0,
                selected = parcel.readInt() != 0,
                isAlcoholAgeVerified = parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed array reads.
         */
        override fun newArray(size: Int) = arrayOfNulls<ProductItem>(size)
    }
}
