package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An item of the view item analytics event.
 */
@Serializable
public data class ViewItemEventV3Item(
    /** Identifies whether the product can be added to the cart. */
    @SerialName("can_add_to_cart") val canAddToCart: Boolean,
    /** The identifier of the campaign associated with the item. */
    @SerialName("featured_campaign_id") val featuredCampaignID: String? = null,
    /** The name of the campaign associated with the item. */
    @SerialName("featured_campaign_name") val featuredCampaignName: String? = null,
    /** The HFSS display restriction group of the product. */
    @SerialName("hfss_display_restriction_group") val hfssDisplayRestrictionGroup: String? = null,
    /** The number of images available for the product. */
    @SerialName("image_count") val imageCount: Double? = null,
    /** The position of the product in the list. */
    val index: Double,
    /** Identifies whether the item is one of the customer's favourite items. */
    @SerialName("is_favorite") val isFavorite: Boolean,
    /** Identifies whether the item is featured. */
    @SerialName("is_featured") val isFeatured: Boolean,
    /** Identifies whether the item is on promotion. */
    @SerialName("is_on_promotion") val isOnPromotion: Boolean,
    /** The brand associated with the item. */
    @SerialName("item_brand") val itemBrand: String? = null,
    /** The category at level 1 of the category hierarchy. */
    @SerialName("item_category") val itemCategory: String,
    /** The category at level 2 of the category hierarchy. */
    @SerialName("item_category2") val itemCategory2: String? = null,
    /** The category at level 3 of the category hierarchy. */
    @SerialName("item_category3") val itemCategory3: String? = null,
    /** The category at level 4 of the category hierarchy. */
    @SerialName("item_category4") val itemCategory4: String? = null,
    /** The category at level 5 of the category hierarchy. */
    @SerialName("item_category5") val itemCategory5: String? = null,
    /** The categories after the first 5 levels of the category hierarchy. */
    @SerialName("item_category_more") val itemCategoryMore: String? = null,
    /** The product ID. */
    @SerialName("item_id") val itemID: String,
    /** The name of the list where the item is displayed. */
    @SerialName("item_list_name") val itemListName: String,
    /** The name of the product. */
    @SerialName("item_name") val itemName: String,
    /** The variant of the item. */
    @SerialName("item_variant") val itemVariant: String? = null,
    /** The unit price of the item. */
    val price: Double? = null,
    /** The IDs of the promotions associated with the item. */
    @SerialName("promotion_ids") val promotionIDS: String? = null,
    /** Quantity of the item. */
    val quantity: Double? = null,
    /** The rating given to the product. */
    val rating: Double? = null,
    /** The ID of the seller associated with the item. */
    @SerialName("seller_id") val sellerID: String? = null,
    /** The number of videos available for the product. */
    @SerialName("video_count (future)") val videoCountFuture: Double? = null,
)
