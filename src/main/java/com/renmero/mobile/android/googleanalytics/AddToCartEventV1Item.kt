/*
 * Describes one item of an add-to-cart analytics event as a serializable value, with snake_case
 * key names mapped onto Kotlin properties through SerialName, and with properties that lack
 * SerialName, such as price and quantity, keeping their own names as keys.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer treats every nullable property as optional, so an absent key decodes to
 * null. Each non-null property without a default is required: decoding input that lacks, for
 * example, item_id or quantity throws a MissingFieldException instead of filling in a value.
 */
@Serializable
public data class AddToCartEventV1Item(
    @SerialName("featured_campaign_id")
    public val featuredCampaignID: String? = null,
    @SerialName("featured_campaign_name")
    public val featuredCampaignName: String? = null,
    @SerialName("hfss_display_restriction_group")
    public val hfssDisplayRestrictionGroup: String? = null,
    public val index: Double? = null,
    @SerialName("is_favorite")
    public val isFavorite: Boolean,
    @SerialName("is_featured")
    public val isFeatured: Boolean,
    @SerialName("is_on_promotion")
    public val isOnPromotion: Boolean,
    @SerialName("item_brand")
    public val itemBrand: String? = null,
    @SerialName("item_category")
    public val itemCategory: String,
    @SerialName("item_category2")
    public val itemCategory2: String? = null,
    @SerialName("item_category3")
    public val itemCategory3: String? = null,
    @SerialName("item_category4")
    public val itemCategory4: String? = null,
    @SerialName("item_category5")
    public val itemCategory5: String? = null,
    @SerialName("item_category_more")
    public val itemCategoryMore: String? = null,
    @SerialName("item_id")
    public val itemID: String,
    @SerialName("item_list_name")
    public val itemListName: String,
    @SerialName("item_name")
    public val itemName: String,
    @SerialName("item_variant")
    public val itemVariant: String? = null,
    public val price: Double,
    @SerialName("promotion_ids")
    public val promotionIDS: String? = null,
    public val quantity: Double,
    public val rating: Double? = null,
    @SerialName("seller_id")
    public val sellerID: String? = null,
)
