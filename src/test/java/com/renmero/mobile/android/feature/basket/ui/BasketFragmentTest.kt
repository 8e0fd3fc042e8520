package com.renmero.mobile.android.feature.basket.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.feature.basket.BasketNavigationBundleFactory
import com.renmero.mobile.android.feature.basket.BasketViewModel
import com.renmero.mobile.android.feature.basket.BasketViewModels
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.basket.domain.model.BasketType
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.cancel
import localserver.LocalServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The basket opened as MainActivity opens it (the main graph's basketFragment destination with the bundle
 * BasketNavigationBundleFactory makes for BasketType.REGULAR), over the stand-in's cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BasketFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()
    private var models: BasketViewModels? = null

    @After
    fun tearDown() {
        models?.scope?.cancel()
        server.stop()
    }

    private fun openBasket(): Fragment {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val vms = BasketViewModels(app, server).also { models = it }
        app.injectors = listOf(BasketFragmentInjector::class.java)
        app.inject = {
            // as the fragment component injects it, through the fragments' injectors
            (it as BasketFragment).apply {
                BasketBaseFragmentInjectors.injectPerformanceMonitor(this, fake())
                BasketBaseFragmentInjectors.injectNavigator(this, unused())
                BasketBaseFragmentInjectors.injectInvalidSlotHandler(this, unused())
                BasketBaseFragmentInjectors.injectPharmacyBadge(this, unused())
                BasketBaseFragmentInjectors.injectAdvertisementAction(this, AdvertisementActionHandler(unused(), StringToUriMapper(), unused()))
                BasketBaseFragmentInjectors.injectUriHandler(this, unused())
                BasketBaseFragmentInjectors.injectUtility(this, unused())
                BasketBaseFragmentInjectors.injectBasketNavigator(this, unused())
                BasketBaseFragmentInjectors.injectDataModel(this, unused())
            }
        }
        app.viewModels = mapOf(BasketViewModel::class.java to { _ -> vms.basketViewModel() })
        val activity = HiltHostActivity.start()
        val from = HostFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            Navigation.setViewNavController(from.requireView(), this)
        }
        // As MainActivity's navigateToBasket does for the regular basket type.
        nav.navigate(
            com.renmero.mobile.android.feature.basket.R.id.basketFragment,
            BasketNavigationBundleFactory().createBasketBundle(BasketType.REGULAR, false, false, false, null, null, null, null, false),
        )
        val basket = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, (nav.currentDestination as FragmentNavigator.Destination).className)
        basket.arguments = nav.currentBackStackEntry!!.arguments
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, basket).commitNow()
        return basket
    }

    private fun waitFor(text: String, substring: Boolean = false) = composeRule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        composeRule.onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theBasketsProductsShowWithTheirQuantitiesAndTotal() {
        server.state.basket["p-1001"] = 3
        server.state.basket["p-1004"] = 1

        openBasket()

        waitFor("Apples, loose, per kg")
        waitFor("White bread, 800 g")
        // each card's quantity, and the summary's total
        waitFor("3")
        waitFor("1")
        waitFor("£7.55")
    }

    private fun tapCounter(button: String, product: String) {
        composeRule.onNode(hasTestTag(button) and hasContentDescription(product, substring = true), useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun changingAQuantityChangesTheTotal() {
        server.state.basket["p-1001"] = 3
        server.state.basket["p-1004"] = 1
        openBasket()
        waitFor("£7.55")

        // the bread card's + (the app's product card control)
        tapCounter("counter_increase_button_default", "White bread, 800 g")

        waitFor("£8.80")
        waitFor("2")
        assertEquals(2, server.state.basket["p-1004"])
    }

    @Test
    fun removingTheLastItemShowsTheEmptyBasket() {
        server.state.basket["p-1004"] = 1
        openBasket()
        waitFor("White bread, 800 g")

        tapCounter("counter_decrease_button", "White bread, 800 g")

        // the empty basket's trolley
        composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.onAllNodes(hasContentDescription("emptyTrolleySubtitle"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        // and the stand-in's cart is empty too
        composeRule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); server.state.basket.isEmpty() }
    }
}
