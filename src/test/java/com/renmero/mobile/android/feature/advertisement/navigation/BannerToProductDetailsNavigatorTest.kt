/*
 * Checks that BannerToProductDetailsNavigator, over a real ProductDetailsNavigatorImpl, opens the
 * product details destination for a banner's retailer product id. A fake MainNavigator records
 * each navigateToMain call as a destination and the product id parsed back from the extras bundle.
 */
package com.renmero.mobile.android.feature.advertisement.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.feature.product.ProductIds
import com.renmero.mobile.android.feature.product.details.navigation.ProductDetailsNavigatorImpl
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragmentArgs
import com.renmero.mobile.android.lib.advertisement.ui.navigation.BannerToProductDetailsNavigationParams
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A banner's product route (as the advert action handler sends it) opens that product's details page in the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerToProductDetailsNavigatorTest {

    @Test
    fun aBannerProductRouteOpensItsDetails() {
        // Each navigation is stored as the destination id paired with the retailer product id read
        // from its extras.
        val opened = mutableListOf<Pair<Int, String?>>()
        // Only navigateToMain records anything. The other two members return an empty intent and
        // true.
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                // If the bundle holds no product details arguments, the id becomes null and the
                // assertion below fails.
                opened += destination to ProductDetailsFragmentArgs.fromBundle(extras)?.productDetailsArgs?.retailerProductId
            }
        }
        // A real activity is passed in the navigation params.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        BannerToProductDetailsNavigator(ProductDetailsNavigatorImpl(main)).navigate(BannerToProductDetailsNavigationParams(activity, "rp-42"))

        // Exactly one navigation, to the product details destination with "rp-42".
        assertEquals(listOf(ProductIds.productDetailsDestination to "rp-42"), opened)
    }
}
