/*
 * Describes one item in a view-cart analytics payload as an immutable record that
 * kotlinx.serialization converts to and from a keyed object. Each property is mapped to a
 * snake_case key through @SerialName, so the Kotlin property names can change without changing the
 * wire format, but changing a key string changes the encoded output.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nine properties have no default: canAddToCart, isFavorite, isFeatured, isOnPromotion,
 * itemCategory, itemID, itemListName, itemName and price. Decoding fails if any of them is absent.
 * The other properties default to null, and the default Json configuration leaves them out when
 * encoding. index, quantity and rating are Double, so a quantity of 2 is encoded as 2.0.
 */
@Serializable
data class ViewCartEventV3Item(
    @SerialName(
        value = "can_add_to_cart",
    )
    val canAddToCart: Boolean,
    @SerialName(
        value = "featured_campaign_id",
    )
    val featuredCampaignID: String? = null,
    @SerialName(
        value = "featured_campaign_name",
    )
    val featuredCampaignName: String? = null,
    @SerialName(
        value = "hfss_display_restriction_group",
    )
    val hfssDisplayRestrictionGroup: String? = null,
    @SerialName(
        value = "index",
    )
    val index: Double? = null,
    @SerialName(
        value = "is_favorite",
    )
    val isFavorite: Boolean,
    @SerialName(
        value = "is_featured",
    )
    val isFeatured: Boolean,
    @SerialName(
        value = "is_on_promotion",
    )
    val isOnPromotion: Boolean,
    @SerialName(
        value = "item_brand",
    )
    val itemBrand: String? = null,
    @SerialName(
        value = "item_category",
    )
    val itemCategory: String,
    @SerialName(
        value = "item_category2",
    )
    val itemCategory2: String? = null,
    @SerialName(
        value = "item_category3",
    )
    val itemCategory3: String? = null,
    @SerialName(
        value = "item_category4",
    )
    val itemCategory4: String? = null,
    @SerialName(
        value = "item_category5",
    )
    val itemCategory5: String? = null,
    @SerialName(
        value = "item_category_more",
    )
    val itemCategoryMore: String? = null,
    @SerialName(
        value = "item_id",
    )
    val itemID: String,
    @SerialName(
        value = "item_list_name",
    )
    val itemListName: String,
    @SerialName(
        value = "item_name",
    )
    val itemName: String,
    @SerialName(
        value = "item_variant",
    )
    val itemVariant: String? = null,
    @SerialName(
        value = "price",
    )
    val price: Double,
    @SerialName(
        value = "promotion_ids",
    )
    val promotionIDS: String? = null,
    @SerialName(
        value = "quantity",
    )
    val quantity: Double? = null,
    @SerialName(
        value = "rating",
    )
    val rating: Double? = null,
    @SerialName(
        value = "seller_id",
    )
    val sellerID: String? = null,
)
