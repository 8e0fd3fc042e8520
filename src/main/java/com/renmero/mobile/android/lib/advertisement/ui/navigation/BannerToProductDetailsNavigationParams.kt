/*
 * Navigation route from a banner to product details that carries the launching Activity and the
 * retailer product id.
 */
package com.renmero.mobile.android.lib.advertisement.ui.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.navigation.Navigator

data class BannerToProductDetailsNavigationParams(
    val activity: Activity,
    val retailerProductId: String,
) : Navigator.Route {

    /**
     * Every instance resolves to the same destination, whatever its parameters.
     */
    override val destination: Navigator.Destination
        get() = AdvertisementScreenKey.instance
}
