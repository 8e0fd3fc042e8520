/*
 * Holds the analytics attributes of one product item, such as its catalogue state, delivery
 * window, price, promotions and category path. Every constructor value is private, so callers read
 * them only through the getter methods. The data class still uses all of them for equality,
 * hashing and copy.
 */
package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.core.common.analytics.ItemPromotionEvent
import org.joda.money.Money
import org.joda.time.LocalTime

data class ProductItemEvent(
    private val retailerProductId: String,
    private val productId: String,
    private val promotedCampaignId: String?,
    private val promotedCampaignName: String?,
    private val isFavorite: Boolean,
    private val isInList: Boolean,
    private val isRegular: Boolean,
    private val description: String,
    private val promotions: List<String?>,
    private val leadPromotions: ItemPromotionEvent?,
    private val available: Boolean,
    private val inCurrentCatalog: Boolean,
    private val timeRestricted: Boolean,
    private val deliverableFrom: LocalTime?,
    private val deliverableTo: LocalTime?,
    private val price: Money,
    private val brand: String,
    private val externalAdvertId: String?,
    private val starRating: String?,
    private val productListName: String?,
    private var hfssDisplayRestrictionGroup: String?,
    private var isOnPromotion: Boolean,
    private var promotionIds: String?,
    private var isFeatured: Boolean,
    private var canAddToCart: Boolean,
    private val categoryPath: List<String?>
) {

    fun isAvailable() = available

    fun getBrand() = brand

    /**
     * Shares its name with the private property, which Kotlin allows because one is a function and
     * the other a property.
     */
    fun canAddToCart() = canAddToCart

    /**
     * Returns the list as it was passed in, and its entries may themselves be null.
     */
    fun getCategoryPath() = categoryPath

    /**
     * The delivery window is a time of day with no date, and either end may be null.
     */
    fun getDeliverableFrom(): LocalTime? = deliverableFrom

    fun getDeliverableTo(): LocalTime? = deliverableTo

    fun getDescription() = description

    fun getExternalAdvertId() = externalAdvertId

    fun getHfssDisplayRestrictionGroup() = hfssDisplayRestrictionGroup

    fun isInCurrentCatalog() = inCurrentCatalog

    fun getLeadPromotions(): ItemPromotionEvent? = leadPromotions

    fun getPrice(): Money = price

    fun getProductId() = productId

    fun getProductListName() = productListName

    fun getPromotedCampaignId() = promotedCampaignId

    fun getPromotedCampaignName() = promotedCampaignName

    fun getPromotionIds() = promotionIds

    /**
     * Promotions are a list of nullable strings, kept apart from the single lead promotion, which
     * may itself be null.
     */
    fun getPromotions() = promotions

    fun getRetailerProductId() = retailerProductId

    fun getStarRating() = starRating

    fun isTimeRestricted() = timeRestricted

    fun isFavorite() = isFavorite

    fun isFeatured() = isFeatured

    fun isInList() = isInList

    fun isOnPromotion() = isOnPromotion

    fun isRegular() = isRegular
}
