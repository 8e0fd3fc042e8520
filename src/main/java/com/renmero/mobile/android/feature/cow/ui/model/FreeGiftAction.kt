/*
 * Bundles one free-gift interaction with its state, promotion, global-limit flag, engine and
 * analytics data.
 */
package com.renmero.mobile.android.feature.cow.ui.model

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData

data class FreeGiftAction(
    val state: FreeGiftState,
    val item: FreeGiftUI,
    val promotion: FreeGiftPromotionUI,
    val globalLimitReached: Boolean,
    val sectionEngine: String,
    val analyticsData: AnalyticsProductListData
)
