/*
 * Implements ProductDetailActivityLauncher by opening ProductDetailsActivity. launch passes its
 * arguments straight into createIntent and starts the resulting intent from the given activity.
 * productId becomes retailerProductId and contribution becomes groupContribution.
 */
package com.renmero.mobile.android.feature.productdetails.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsActivity
import com.renmero.mobile.android.lib.productdetail.navigation.ProductDetailActivityLauncher

internal class ProductDetailActivityLauncherImpl : ProductDetailActivityLauncher {

    /**
     * Unlike ProductDetailLauncher, this takes no isAvailable argument, so that intent field keeps
     * whatever default createIntent gives it. promotedCampaign and index may be null and are
     * passed on unchanged.
     */
    override fun launch(
        activity: Activity,
        productId: RetailerProductReference,
        contribution: Double,
        isFeatured: Boolean,
        promotedCampaign: PromotedCampaign?,
        analyticsData: AnalyticsProductListData,
        index: Int?
    ) {
        activity.startActivity(
            ProductDetailsActivity.createIntent(
                activity,
                retailerProductId = productId,
                groupContribution = contribution,
                isFeatured = isFeatured,
                promotedCampaign = promotedCampaign,
                analyticsData = analyticsData,
                index = index
            )
        )
    }
}
