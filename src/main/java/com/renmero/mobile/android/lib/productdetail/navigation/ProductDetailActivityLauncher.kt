/*
 * Declares how a screen opens the product details of one product from an activity.
 */
package com.renmero.mobile.android.lib.productdetail.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.RetailerProductReference

/**
 * Opens the product details screen of a product from the given activity.
 */
interface ProductDetailActivityLauncher {
    /**
     * index may be null when there is no list position. analyticsData is required, while
     * promotedCampaign may be null.
     */
    fun launch(
        activity: Activity,
        productId: RetailerProductReference,
        contribution: Double,
        isFeatured: Boolean,
        promotedCampaign: PromotedCampaign?,
        analyticsData: AnalyticsProductListData,
        index: Int?,
    )
}
