/*
 * Models one purchased item as a serializable record whose snake_case keys come from its
 * @SerialName annotations, so kotlinx.serialization can encode or decode it in a format such as
 * JSON.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PurchaseEventV3Item(
    @SerialName("featured_campaign_id") val featuredCampaignID: String? = null,
    @SerialName("featured_campaign_name") val featuredCampaignName: String? = null,
    @SerialName("hfss_display_restriction_group") val hfssDisplayRestrictionGroup: String? = null,
    public val index: Double? = null,
    @SerialName("is_favorite") public val isFavorite: Boolean,
    @SerialName("is_featured") public val isFeatured: Boolean,
    @SerialName("is_on_promotion") public val isOnPromotion: Boolean,
    @SerialName("item_brand") public val itemBrand: String? = null,
    @SerialName("item_category") public val itemCategory: String,
    @SerialName("item_category2") public val itemCategory2: String? = null,
    @SerialName("item_category3") public val itemCategory3: String? = null,
    @SerialName("item_category4") public val itemCategory4: String? = null,
    @SerialName("item_category5") public val itemCategory5: String? = null,
    @SerialName("item_category_more") public val itemCategoryMore: String? = null,
    @SerialName("item_id") public val itemID: String,
    @SerialName("item_list_name") public val itemListName: String? = null,
    @SerialName("item_name") public val itemName: String,
    @SerialName("item_variant") public val itemVariant: String? = null,
    public val price: Double,
    @SerialName("promotion_ids") public val promotionIDS: String? = null,
    public val quantity: Double,
    public val rating: Double? = null,
    @SerialName("seller_id") public val sellerID: String? = null,
)
