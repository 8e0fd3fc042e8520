package com.renmero.mobile.android.feature.browse

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.promotion.ui.PromotionFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The browse tab's promotions as a signed-in user reaches them: with the stand-in's promotions and coupons features on, the
 * browse tab lists the promotions and coupons entries above the categories; the promotions entry opens the promotions
 * page (its promotions and coupons tabs) with the categories whose products are on offer; the coupons entry opens its
 * coupons tab with the stand-in's coupon, which opens its promotion's page with the promotion's products; so does the
 * coupons link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class PromotionsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun thePromotionsEntryOpensThePromotionsPageWithTheCategoriesOnOffer() {
        val main = openBrowse()
        app.await("the coupons entry") { drawnNode { it.tag() == "BrowseCategories_Coupons1" } }
        main.tap(app.await("the promotions entry") { drawnNode { it.tag() == "BrowseCategories_Promotion0" } })

        // The promotions page: its promotions and coupons tabs, and the stand-in's categories with products on offer.
        app.await("the promotions page's tabs") { drawnNode { it.tag() == "BrowsePromotionTabs" } }
        assertEquals(listOf("promotionsTitle", "couponsTitle"), drawnNodes().map { it.text() }.filter { it.endsWith("sTitle") && !it.startsWith("res_") }.distinct())
        app.await("Fresh food on offer") { drawnNode { it.tag() == "BrowseCategories_Promotion0" }?.takeIf { row -> drawnNode { it.text() == "Fresh food" }?.let { row.boundsInWindow.contains(it.boundsInWindow.center) } == true } }
    }

    @Test
    fun theCouponsEntryListsTheStandInsCouponWhichOpensItsPromotionsPage() {
        val main = openBrowse()
        main.tap(app.await("the coupons entry") { drawnNode { it.tag() == "BrowseCategories_Coupons1" } })

        main.tap(app.await("the stand-in's coupon") { drawnNode { it.text() == "10% off breakfast" } })
        app.await("its promotion's page") { main.screen() as? PromotionFragment }
        app.await("the promotion's products") { drawnNode { it.text() == "White bread, 800 g" }?.let { drawnNode { it.text() == "Salted butter, 250 g" } } }
    }

    @Test
    fun theCouponsLinkOpensTheCouponsTabWithTheStandInsCoupon() {
        app.server.state.features += "show_coupons"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        app.openLink(main, main.getString(ResourceIds.couponsDeepLinkPath))
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        app.await("the stand-in's coupon") { drawnNode { it.text() == "10% off breakfast" } }
    }

    /** Starts the app with the promotions and coupons features on and opens the browse tab. */
    private fun openBrowse(): MainActivity {
        app.server.state.features += listOf("show_coupons", "show_promo_page")
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        return main
    }
}
