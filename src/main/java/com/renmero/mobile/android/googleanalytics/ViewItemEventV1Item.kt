/*
 * Describes one item in a view-item event as a flat record that kotlinx.serialization converts to
 * and from keyed data, with each @SerialName mapping a property to its snake_case key. The
 * properties without defaults must be supplied, while the nullable ones default to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if canAddToCart, index, the three is-flags, itemCategory, itemID, itemListName,
 * itemName or price is missing. The key "video_count (future)" is emitted verbatim, space and
 * parentheses included. Counts and index are typed Double, so an index of 3 encodes in JSON as
 * 3.0.
 */
@Serializable
data class ViewItemEventV1Item(
    @SerialName("can_add_to_cart")
    val canAddToCart: Boolean,
    @SerialName("featured_campaign_id")
    val featuredCampaignID: String? = null,
    @SerialName("featured_campaign_name")
    val featuredCampaignName: String? = null,
    @SerialName("hfss_display_restriction_group")
    val hfssDisplayRestrictionGroup: String? = null,
    @SerialName("image_count")
    val imageCount: Double? = null,
    val index: Double,
    @SerialName("is_favorite")
    val isFavorite: Boolean,
    @SerialName("is_featured")
    val isFeatured: Boolean,
    @SerialName("is_on_promotion")
    val isOnPromotion: Boolean,
    @SerialName("item_brand")
    val itemBrand: String? = null,
    @SerialName("item_category")
    val itemCategory: String,
    @SerialName("item_category2")
    val itemCategory2: String? = null,
    @SerialName("item_category3")
    val itemCategory3: String? = null,
    @SerialName("item_category4")
    val itemCategory4: String? = null,
    @SerialName("item_category5")
    val itemCategory5: String? = null,
    @SerialName("item_category_more")
    val itemCategoryMore: String? = null,
    @SerialName("item_id")
    val itemID: String,
    @SerialName("item_list_name")
    val itemListName: String,
    @SerialName("item_name")
    val itemName: String,
    @SerialName("item_variant")
    val itemVariant: String? = null,
    val price: Double,
    @SerialName("promotion_ids")
    val promotionIDS: String? = null,
    val quantity: Double? = null,
    val rating: Double? = null,
    @SerialName("seller_id")
    val sellerID: String? = null,
    @SerialName("video_count (future)")
    val videoCountFuture: Double? = null,
)
