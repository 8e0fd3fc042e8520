package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Item of a select item analytics event.
 */
@Serializable
data class SelectItemEventV3Item(

    /**
     * Whether the product can be added to basket.
     */
    @SerialName("can_add_to_cart") val canAddToCart: Boolean,

    /**
     * Campaign ID associated to the featured card for the item being selected.
     */
    @SerialName("featured_campaign_id") val featuredCampaignID: String? = null,

    /**
     * Name of the campaign associated to the featured card.
     */
    @SerialName("featured_campaign_name") val featuredCampaignName: String? = null,

    /**
     * HFSS display restriction group of the item.
     */
    @SerialName("hfss_display_restriction_group") val hfssDisplayRestrictionGroup: String? = null,

    /**
     * The index or position of the item in a list.
     */
    @SerialName("index") val index: Double,

    /**
     * A boolean that specifies whether an item has been favourited by the user.
     */
    @SerialName("is_favorite") val isFavorite: Boolean,

    /**
     * A boolean that specifies whether the item is part of the featured products.
     */
    @SerialName("is_featured") val isFeatured: Boolean,

    /**
     * Whether the item is on promotion.
     */
    @SerialName("is_on_promotion") val isOnPromotion: Boolean,

    @SerialName("item_brand") val itemBrand: String? = null,

    @SerialName("item_category") val itemCategory: String,

    @SerialName("item_category2") val itemCategory2: String? = null,

    @SerialName("item_category3") val itemCategory3: String? = null,

    @SerialName("item_category4") val itemCategory4: String? = null,

    @SerialName("item_category5") val itemCategory5: String? = null,

    /**
     * Further product-category levels.
     */
    @SerialName("item_category_more") val itemCategoryMore: String? = null,

    /**
     * ID of the product.
     */
    @SerialName("item_id") val itemID: String,

    /**
     * Name of the list the item belongs to.
     */
    @SerialName("item_list_name") val itemListName: String,

    /**
     * Name of the product.
     */
    @SerialName("item_name") val itemName: String,

    @SerialName("item_variant") val itemVariant: String? = null,

    @SerialName("price") val price: Double? = null,

    /**
     * Delimited list of promo ids available for the product (when available).
     */
    @SerialName("promotion_ids") val promotionIDS: String? = null,

    @SerialName("quantity") val quantity: Double? = null,

    /**
     * Product average customer rating
     */
    @SerialName("rating") val rating: Double? = null,

    /**
     * Seller ID of the product.
     */
    @SerialName("seller_id") val sellerID: String? = null
)
