/*
 * Carries one product's analytics attributes as an immutable value, with defaults so callers pass
 * only what they know. Two helpers read the promotions list: one says whether any exist, the other
 * joins their retailer promotion ids into one string.
 */
package com.renmero.mobile.android.core.common.domain.model.analytics

import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason
import org.joda.money.Money

/**
 * Fourteen parameters have no default and must be passed, even nullable ones like brand or rating;
 * selected defaults to true, other defaulted Booleans to false.
 */
data class AnalyticsProductItem(
    val brand: String?,
    val campaignId: String?,
    val campaignName: String?,
    val isFavorite: Boolean,
    val isFeatured: Boolean,
    val name: String,
    val price: Money?,
    val productListName: String?,
    val productListId: String? = null,
    val promotions: List<ItemPromotion> = emptyList(),
    val quantity: Int,
    val rating: Float?,
    val retailerProductId: String,
    val sellerId: String?,
    val index: Int,
    val variant: String?,
    val canAddToCart: Boolean = false,
    val categoryPath: List<String> = emptyList(),
    val checkoutWalkInfo: CheckoutWalkInfo? = null,
    val clusterName: String? = null,
    val contentSource: ContentSource = ContentSource.UNKNOWN,
    val trackId: String? = null,
    val placementTrackId: String? = null,
    val groupName: String? = null,
    val groupType: String? = null,
    val hfssDisplayRestrictionGroup: String? = null,
    val isInList: Boolean = false,
    val isRegular: Boolean = false,
    val productId: String = "",
    val unavailableReason: UnavailableReason? = null,
    val isNew: Boolean = false,
    val badges: List<String> = emptyList(),
    val gridId: String? = null,
    val gridCampaignId: String? = null,
    val selected: Boolean = true,
) {
    fun hasPromotions(): Boolean = promotions.isNotEmpty()

    /**
     * Gives null, not an empty string, when there are no promotions; ids A and B give "A,B".
     */
    fun joinPromotions(): String? =
        promotions.takeIf {
            it.isNotEmpty()
        }?.joinToString(separator = ",") { it.retailerPromotionId }

}
