/*
 * Runs ProductDetailsRouteNavigator over the real ProductDetailsNavigatorImpl and a recording
 * MainNavigator. This follows a single navigate call down to the destination id and the bundle the
 * main screen would receive.
 */
package com.renmero.mobile.android.feature.product.details.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.product.ProductIds
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product details route (as the meal assistant sends it) opens that product's details page in the main screen, with the route's values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsRouteNavigatorTest {

    @Test
    fun theRouteOpensTheProductsDetails() {
        // Each navigateToMain call adds its destination and the ProductDetailsArgs read back from
        // its extras.
        val opened = mutableListOf<Pair<Int, ProductDetailsArgs?>>()
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                // Reading the bundle through ProductDetailsFragmentArgs checks that the extras are
                // laid out the way the details fragment reads them.
                opened += destination to ProductDetailsFragmentArgs.fromBundle(extras)?.productDetailsArgs
            }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ProductDetailsRouteNavigator(ProductDetailsNavigatorImpl(main))
            .navigate(ProductDetailsNavigation(activity, "rp-7", 0.0, analyticsEvent = AnalyticsProductListData(null, -1), quantity = 3))

        // single fails unless exactly one navigation happened.
        val (destination, args) = opened.single()
        assertEquals(ProductIds.productDetailsDestination, destination)
        assertEquals("rp-7", args!!.retailerProductId)
        // The route's quantity of 3 is what arrives in args.index.
        assertEquals(3, args.index)
    }
}
