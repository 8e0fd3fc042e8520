/*
 * Describes a navigation route to the product details screen. It carries the activity, product ID,
 * list position, display flags, optional campaign and screen configuration, and analytics data for
 * the destination to use.
 */
package com.renmero.mobile.android.lib.product.details.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration

class ProductDetailsNavigation(
    val activity: Activity,
    val productId: String,
    val position: Double,
    val isExpanded: Boolean = false,
    val showHeader: Boolean = true,
    val retailerProduct: PromotedCampaign? = null,
    val analyticsEvent: AnalyticsProductListData,
    val quantity: Int?,
    val productModel: ProductDetailsScreenConfiguration? = null,
) : Navigator.Route {
    /**
     * Every instance resolves to the same ProductDetailsKey.INSTANCE, so all product routes share
     * one destination.
     */
    private val navigationTarget = ProductDetailsKey.INSTANCE
    override val destination: Navigator.Destination
        get() = navigationTarget
}
