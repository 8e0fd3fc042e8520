package com.renmero.mobile.android.service.analytics.model

import org.joda.money.Money

/**
 * One product of an analytics event; each absent value is left out of what is sent.
 */
data class AnalyticsProductItem(
    val productId: String,
    val quantity: Long,
    val name: String? = null,
    val brand: String? = null,
    val variant: String? = null,
    val price: Money? = null,
    val rating: Double? = null,
    val isOnPromotion: Boolean? = null,
    val isFavorite: Boolean? = null,
    val isFeatured: Boolean? = null,
    val featuredCampaignId: String? = null,
    val featuredCampaignName: String? = null,
    val index: Int? = null,
    val promotionIds: List<String>? = null,
    val hfssDisplayRestrictionGroup: String? = null,
)
