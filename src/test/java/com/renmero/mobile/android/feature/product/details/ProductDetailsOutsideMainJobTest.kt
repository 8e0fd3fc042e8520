package com.renmero.mobile.android.feature.product.details

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.ImageReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsActivity
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ImageDetailActivity
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation
import com.renmero.mobile.android.lib.product.ui.model.ButtonModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The product page's windows outside the main screen's navigation, on the stand-in's cheddar: the full-screen page
 * (ProductDetailsActivity), its zoomed images (ImageDetailActivity) and the configurable sheet (ProductDetailsBottomSheetFragment).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ProductDetailsOutsideMainJobTest {

    @get:Rule
    val app = StartedApp()

    private val cheddar = "Mature cheddar, 400 g"

    /**
     * ProductDetailsNavigatorImpl starts the activity only for a caller other than the main screen, which no built
     * screen is (product links force the main screen): started as the task root with the intent it builds.
     */
    private fun openPage(): ProductDetailsActivity {
        val main = app.start()
        val page = app.open(
            Intent(main, ProductDetailsActivity::class.java).putExtra("productDetailsArgs", ProductDetailsArgs("p-1008", AnalyticsProductListData(null, 0))),
        ) as ProductDetailsActivity
        app.await("the cheddar's page") { drawnNode { it.text() == cheddar } }
        return page
    }

    @Test
    fun thePageAsTheTaskRootShowsTheProductAndBackGoesHome() {
        val page = openPage()
        page.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    /** Its openers, the older product page's image click, are out of the build (left-out.txt, P13): started as they start it. */
    @Test
    fun theZoomedImagesOpenOnTheStartingImage() {
        val page = openPage()
        ImageDetailActivity.start(page, 1, RetailerProductReference("p-1008"), listOf("a", "b", "c").map(::ImageReference))
        val images = app.follow()
        val pager = app.await("the pager") { images.findViewById<ViewPager2>(R.id.pager)?.takeIf { it.adapter?.itemCount == 3 } }
        assertEquals(1, pager.currentItem)
        assertEquals(3, images.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }

    /** The sheet as the app's launcher opens it (from the AI meal assistant's products and order details' substitutes). */
    @Test
    fun theSheetShowsTheProductAndItsCustomButtonHandsItBack() {
        val main = app.start()
        val results = mutableListOf<Bundle>()
        main.supportFragmentManager.setFragmentResultListener("CONFIGURABLE_BOP_REQUEST_KEY", main) { _, bundle -> results += bundle }
        val sections = setOf(ProductPlacement.BOTTOM_SHEET_TITLE, ProductPlacement.BOTTOM_SHEET_BUTTON, ProductPlacement.DESCRIPTION)
        ProductDetailsBottomSheetNavigator().invoke(
            main.supportFragmentManager,
            ProductDetailsNavigation(main, "p-1008", 0.0, analyticsEvent = AnalyticsProductListData(null, -1), quantity = 1,
                productModel = ProductDetailsScreenConfiguration(sections, ButtonModel.CustomButtonModel("Choose", ButtonStyle2.Primary, ButtonSize.M))),
            "p-1008", "Your order", true,
        )
        app.await("the cheddar on the sheet") { drawnNode { it.text() == cheddar } }
        main.tap(drawnNode { it.text() == "Choose" }!!)
        app.await("the sheet's result") { results.firstOrNull() }
        assertEquals("p-1008", results.single().getString("CONFIGURABLE_BOP_ARG_KEY"))
        app.await("the sheet closed") { main.supportFragmentManager.findFragmentByTag("ProductDetailsBottomSheetFragment")?.let { null } ?: Unit }
    }
}
