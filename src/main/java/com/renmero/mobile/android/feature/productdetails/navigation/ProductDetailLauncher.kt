/*
 * Opens the product details screen from a given activity by building the intent with
 * ProductDetailsActivity.createIntent and starting it at once. It sends the same fields as
 * ProductDetailActivityLauncherImpl plus isAvailable. It implements no interface, so
 * ProductDetailNavigator holds it as a concrete class.
 */
package com.renmero.mobile.android.feature.productdetails.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsActivity

class ProductDetailLauncher {

    /**
     * Nullable promotedCampaign and index are passed on as they are. The names map onto the
     * intent's retailerProductId and groupContribution.
     */
    fun launch(
        activity: Activity,
        productId: RetailerProductReference,
        contribution: Double,
        isFeatured: Boolean,
        isAvailable: Boolean,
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
                index = index,
                isAvailable = isAvailable
            )
        )
    }
}
