/*
 * Adapts the general Navigator interface to product details: navigate accepts only
 * ProductDetailParams and passes each of its fields into ProductDetailLauncher.launch.
 */
package com.renmero.mobile.android.feature.productdetails.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.productdetail.navigation.ProductDetailParams

class ProductDetailNavigator(
    private val launcher: ProductDetailLauncher
) : Navigator {

    override fun navigate(params: Navigator.Params) {
        // Any other Params type throws IllegalArgumentException before anything launches. After
        // this check, params is smart-cast, so its fields can be read below.
        require(params is ProductDetailParams) { "This navigator requires ProductDetailParams" }
        launcher.launch(
            activity = params.activity,
            productId = params.productId,
            contribution = params.contribution,
            isFeatured = params.isFeatured,
            isAvailable = params.isAvailable,
            promotedCampaign = params.promotedCampaign,
            analyticsData = params.analyticsData,
            index = params.index
        )
    }
}
