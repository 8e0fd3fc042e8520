package com.renmero.mobile.android.feature.basket.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.feature.basket.BasketNavigationBundleFactory
import com.renmero.mobile.android.feature.basket.BasketViewModels
import com.renmero.mobile.android.feature.basket.EditOrderViewModel
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.basket.domain.model.BasketType
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.cancel
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Editing a placed order: the stand-in moves the order's lines into the cart (its v3/orders/{id}/edit route), and the
 * edit-order basket, opened as MainActivity opens it (the main graph's editOrderBasketFragment with the bundle
 * BasketNavigationBundleFactory makes for BasketType.EDIT_ORDER), shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class EditOrderFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()
    private var models: BasketViewModels? = null

    @After
    fun tearDown() {
        models?.scope?.cancel()
        server.stop()
    }

    @Test
    fun editingAPlacedOrderShowsItsItems() {
        server.state.basket["p-1008"] = 2
        server.state.basket["p-1004"] = 1
        val order = server.state.placeOrder(server.state.slots.first().id)
        val edit = URL(server.baseUrl + "v3/orders/${order.id}/edit").openConnection() as HttpURLConnection
        edit.requestMethod = "POST"
        edit.doOutput = true
        edit.setRequestProperty("Content-Type", "application/json")
        edit.outputStream.use { it.write("{}".toByteArray()) }
        assertEquals(200, edit.responseCode)

        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val vms = BasketViewModels(app, server).also { models = it }
        app.injectors = listOf(EditOrderFragmentInjector::class.java)
        app.inject = {
            // as the fragment component injects it, through the fragments' injectors
            (it as EditOrderFragment).apply {
                BasketBaseFragmentInjectors.injectPerformanceMonitor(this, fake())
                BasketBaseFragmentInjectors.injectNavigator(this, unused())
                BasketBaseFragmentInjectors.injectInvalidSlotHandler(this, unused())
                BasketBaseFragmentInjectors.injectPharmacyBadge(this, unused())
                BasketBaseFragmentInjectors.injectAdvertisementAction(this, AdvertisementActionHandler(unused(), StringToUriMapper(), unused()))
                BasketBaseFragmentInjectors.injectUriHandler(this, unused())
                BasketBaseFragmentInjectors.injectUtility(this, unused())
                BasketBaseFragmentInjectors.injectBasketNavigator(this, unused())
                BasketBaseFragmentInjectors.injectDataModel(this, unused())
                EditOrderFragmentInjectors.injectNavigator(this, unused())
            }
        }
        app.viewModels = mapOf(EditOrderViewModel::class.java to { _ -> vms.editOrderViewModel() })
        val activity = HiltHostActivity.start()
        val from = HostFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            Navigation.setViewNavController(from.requireView(), this)
        }
        // As MainActivity's navigateToBasket does for the edit-order basket type.
        nav.navigate(
            com.renmero.mobile.android.feature.basket.R.id.editOrderBasketFragment,
            BasketNavigationBundleFactory().createBasketBundle(BasketType.EDIT_ORDER, false, false, false, null, null, null, null, false),
        )
        val basket = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, (nav.currentDestination as FragmentNavigator.Destination).className)
        basket.arguments = nav.currentBackStackEntry!!.arguments
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, basket).commitNow()

        for (text in listOf("Mature cheddar, 400 g", "White bread, 800 g", "2", "1")) {
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
