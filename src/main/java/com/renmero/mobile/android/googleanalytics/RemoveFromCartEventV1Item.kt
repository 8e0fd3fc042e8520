package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys come from each SerialName, so renaming a Kotlin property keeps the output the same,
 * but editing a SerialName changes the sent parameter. Properties without a default
 * (can_add_to_cart, is_favorite, is_featured, is_on_promotion, item_category, item_id,
 * item_list_name, item_name, price, quantity) must be present when decoding, or decoding fails.
 * Nullable ones default to null and, with the default encodeDefaults = false, are left out of the
 * output while null. Index and quantity are Double, so a quantity of 2 encodes as 2.0.
 */
@Serializable
data class RemoveFromCartEventV1Item(

    /** Determines whether the item can be added to the cart */
    @SerialName("can_add_to_cart")
    val canAddToCart: Boolean,

    /** The featured campaign identifier */
    @SerialName("featured_campaign_id")
    val featuredCampaignID: String? = null,

    /** The featured campaign name */
    @SerialName("featured_campaign_name")
    val featuredCampaignName: String? = null,

    /** HFSS (high fat salt and sugar) product display restriction group identifier */
    @SerialName("hfss_display_restriction_group")
    val hfssDisplayRestrictionGroup: String? = null,

    /** Position of the item in the list */
    @SerialName("index")
    val index: Double? = null,

    /** Determines whether the item was added to favourites */
    @SerialName("is_favorite")
    val isFavorite: Boolean,

    /** Determines whether the item is featured */
    @SerialName("is_featured")
    val isFeatured: Boolean,

    /** Determines whether the item is currently on promotion */
    @SerialName("is_on_promotion")
    val isOnPromotion: Boolean,

    /** Item brand name if item has a brand */
    @SerialName("item_brand")
    val itemBrand: String? = null,

    /** The item category */
    @SerialName("item_category")
    val itemCategory: String,

    /** The item category2 */
    @SerialName("item_category2")
    val itemCategory2: String? = null,

    /** The item category3 */
    @SerialName("item_category3")
    val itemCategory3: String? = null,

    /** The item category4 */
    @SerialName("item_category4")
    val itemCategory4: String? = null,

    /** The item category5 */
    @SerialName("item_category5")
    val itemCategory5: String? = null,

    /** Additional item categories */
    @SerialName("item_category_more")
    val itemCategoryMore: String? = null,

    /** ID of an item */
    @SerialName("item_id")
    val itemID: String,

    /** The item list name */
    @SerialName("item_list_name")
    val itemListName: String,

    /** The item name */
    @SerialName("item_name")
    val itemName: String,

    /** Item variant name if item variant exists */
    @SerialName("item_variant")
    val itemVariant: String? = null,

    /** The item price */
    @SerialName("price")
    val price: Double,

    /** Identifiers of the promotions applied to the item */
    @SerialName("promotion_ids")
    val promotionIDS: String? = null,

    /** Quantity of the item */
    @SerialName("quantity")
    val quantity: Double,

    /** Determines item rating */
    @SerialName("rating")
    val rating: Double? = null,

    /** Determines the identifier associated with a seller */
    @SerialName("seller_id")
    val sellerID: String? = null
)
