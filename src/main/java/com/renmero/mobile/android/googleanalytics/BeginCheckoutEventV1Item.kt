package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without a default (the three flags, item_category, item_id, item_name, price, quantity)
 * must be present when decoding; the rest may be absent and become null. The SerialName values are
 * the wire keys, so renaming a property is harmless but editing a SerialName changes the reported
 * parameter. index, quantity and rating are Double, so a quantity of 2 is written as 2.0.
 */
@Serializable
data class BeginCheckoutEventV1Item(
    /**
     * ID of the Campaign
     */
    @SerialName("featured_campaign_id") val featuredCampaignID: String? = null,
    /**
     * Name of the Campaign
     */
    @SerialName("featured_campaign_name") val featuredCampaignName: String? = null,
    /**
     * HFSS display restriction group of the product
     */
    @SerialName("hfss_display_restriction_group") val hfssDisplayRestrictionGroup: String? = null,
    /**
     * Position of the product in the product list
     */
    val index: Double? = null,
    /**
     * Product is mark as favorite
     */
    @SerialName("is_favorite") val isFavorite: Boolean,
    /**
     * Product is featured
     */
    @SerialName("is_featured") val isFeatured: Boolean,
    /**
     * It's a product on promotion
     */
    @SerialName("is_on_promotion") val isOnPromotion: Boolean,
    /**
     * Item Brand
     */
    @SerialName("item_brand") val itemBrand: String? = null,
    /**
     * Item Category
     */
    @SerialName("item_category") val itemCategory: String,
    /**
     * Item Category#2name
     */
    @SerialName("item_category2") val itemCategory2: String? = null,
    /**
     * Item Category#3name
     */
    @SerialName("item_category3") val itemCategory3: String? = null,
    /**
     * Item Category#4name
     */
    @SerialName("item_category4") val itemCategory4: String? = null,
    /**
     * Item Category#5name
     */
    @SerialName("item_category5") val itemCategory5: String? = null,
    /**
     * Item Category more than#5names
     */
    @SerialName("item_category_more") val itemCategoryMore: String? = null,
    /**
     * Item ID
     */
    @SerialName("item_id") val itemID: String,
    /**
     * Name of the list where the product is
     */
    @SerialName("item_list_name") val itemListName: String? = null,
    /**
     * Name of the product
     */
    @SerialName("item_name") val itemName: String,
    /**
     * Item variant
     */
    @SerialName("item_variant") val itemVariant: String? = null,
    /**
     * Product price
     */
    val price: Double,
    /**
     * Item promotion IDs
     */
    @SerialName("promotion_ids") val promotionIDS: String? = null,
    /**
     * Quantity of this product
     */
    val quantity: Double,
    /**
     * Rating of the product
     */
    val rating: Double? = null,
    /**
     * Seller ID
     */
    @SerialName("seller_id") val sellerID: String? = null,
)
