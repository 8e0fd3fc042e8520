/*
 * Builds ProductDetailsBottomSheetFragment through newInstance and reads its argument bundle back.
 * It checks how the configuration's sections are stored with a custom action button and with the
 * default one.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.app.Application
import androidx.core.os.BundleCompat
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.product.ui.model.ButtonModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsBottomSheetFragmentTest {

    /**
     * Returns the enabled sections stored in the fragment's arguments, or null when the
     * productDetailsArgs parcelable is missing; it also checks that the product id is stored under
     * product_id_key.
     */
    private fun sectionsOf(configuration: ProductDetailsScreenConfiguration): Set<ProductPlacement>? {
        val fragment = ProductDetailsBottomSheetFragment.newInstance(
            title = "Milk",
            productId = "p1",
            retailerProductId = "r1",
            analyticsData = AnalyticsProductListData(null, 0),
            productDetailsScreenConfiguration = configuration,
            trackPageViewEvent = false,
        )
        // BundleCompat reads the typed parcelable in a way that works across Android API levels.
        val args = BundleCompat.getParcelable(fragment.requireArguments(), "productDetailsArgs", ProductDetailsArgs::class.java)
        assertEquals("p1", fragment.requireArguments().getString("product_id_key"))
        return args?.productDetailsScreenConfiguration?.enabledScreenSections
    }

    @Test
    fun aCustomButtonAddsTheBottomBarAndTheDefaultButtonLeavesTheSections() {
        val custom = ButtonModel.CustomButtonModel("Buy", ButtonStyle2.Primary, ButtonSize.M)
        // With a custom button, BOTTOM_BAR is added to the single section given.
        assertEquals(
            setOf(ProductPlacement.DESCRIPTION, ProductPlacement.BOTTOM_BAR),
            sectionsOf(ProductDetailsScreenConfiguration(setOf(ProductPlacement.DESCRIPTION), custom)),
        )
        // With the default button model, the stored set equals the given set.
        assertEquals(
            setOf(ProductPlacement.DESCRIPTION),
            sectionsOf(ProductDetailsScreenConfiguration(setOf(ProductPlacement.DESCRIPTION))),
        )
    }
}
