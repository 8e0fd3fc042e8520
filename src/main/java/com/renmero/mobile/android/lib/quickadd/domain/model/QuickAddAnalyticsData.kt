/*
 * Bundles a page id with product-list and product-highlight analytics data into one Parcelable
 * value, so the three can be passed together, for example through a Bundle.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model

import android.os.Parcelable
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickAddAnalyticsData(
    val id: PageId,
    val analyticsProductListData: AnalyticsProductListData,
    val analyticsProductHighlightData: AnalyticsProductHighlightData
) : Parcelable
