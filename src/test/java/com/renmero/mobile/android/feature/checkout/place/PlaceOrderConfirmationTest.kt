package com.renmero.mobile.android.feature.checkout.place

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.checkout.confirmation.mapper.OrderConfirmationUiMapper
import com.renmero.mobile.android.feature.checkout.confirmation.provider.PendingConfirmationHolder
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutFragmentInjector
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutNavigator
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationFragment
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.confirmationViewModel
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.CheckoutConfirmationViewModel
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi
import com.renmero.mobile.android.feature.checkout.navigation.OrderConfirmationNavigator
import com.renmero.mobile.android.feature.checkout.navigation.OrderConfirmationNavigatorAdapter
import com.renmero.mobile.android.feature.checkout.navigation.PlaceOrderLauncher
import com.renmero.mobile.android.feature.checkout.navigation.PlaceOrderNavigatorAdapter
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderInjector
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceOrderActivityFieldInjector
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceOrderViewModel
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.feature.common.navigation.MainActivityNavigator
import com.renmero.mobile.android.lib.checkout.mapper.checkoutDtoMapper
import com.renmero.mobile.android.lib.checkout.navigation.BackNavigation
import com.renmero.mobile.android.lib.checkout.navigation.ChallengeScreenArgs
import com.renmero.mobile.android.lib.checkout.navigation.ConfirmationNavigation
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderItemsMapper
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.hostFragment
import com.renmero.mobile.android.testing.unused
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The place-order view model as the stand-in app's Hilt stand-in hands it to the place-order activity. */
private fun placeOrderViewModel(app: HiltStandInApp, server: LocalServer, handle: SavedStateHandle): PlaceOrderViewModel {
    val flags = IsFeatureEnabledUseCase { false }
    val scope = CoroutineScope(Job())
    val checkout = standInRetrofit(server).create(CheckoutApi::class.java)
    return PlaceOrderViewModel(
        handle, app.resources,
        PlaceOrderAnalytics(fake<EventIdProvider>(), fake<PageViewTracker>(), fake(), fake(), flags, fake(), fake(), AppCoroutinesScope(scope, scope, scope), fake()),
        PlaceOrderUseCase(PlaceCheckoutRepository(checkoutDtoMapper(app), checkout, unused()), flags),
        FetchAdjustmentsUseCase(unused(), flags), SubmitAdjustmentsUseCase(unused(), flags),
        fake(), flags, PaymentProcessedMetricsHelper(unused()), fake(),
        ErrorMessageMapper(app.resources, ErrorMessageProvider(app.resources)), fake(),
    )
}

/**
 * The app's navigator over the built place path, with [app] set to host its screens: the summary's place-order route
 * (ChallengeScreenArgs) starts the place-order activity, which after a placed order asks the main screen for the order
 * confirmation.
 */
internal fun placeOrderNavigator(app: HiltStandInApp, server: LocalServer): ShoppingNavigator {
    val holder = PendingConfirmationHolder()
    val navigator = ShoppingNavigator(
        mapOf(
            ConfirmationNavigation::class.java to PlaceOrderNavigatorAdapter(PlaceOrderLauncher()),
            BackNavigation::class.java to OrderConfirmationNavigatorAdapter(
                OrderConfirmationNavigator(MainActivityNavigator(), IsFeatureEnabledUseCase { false }, OrderConfirmationUiMapper(OrderItemsMapper { _, _ -> null }), holder),
            ),
        ),
    )
    val permissions = object : PermissionRequester by unused<PermissionRequester>() {
        override fun hasPermission(context: Context, permission: String) = false
    }
    app.injectors += listOf(CheckoutPlaceOrderInjector::class.java, CheckoutFragmentInjector::class.java)
    val others = app.inject
    app.inject = {
        when (it) {
            is CheckoutPlaceOrderComposableActivity -> {
                BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder>())
                PlaceOrderActivityFieldInjector.injectNavigator(it, navigator)
                PlaceOrderActivityFieldInjector.injectPaymentUi(it, fake())
                PlaceOrderActivityFieldInjector.injectUiHelper(it, StringToUriMapper())
            }
            is CheckoutOrderConfirmationFragment -> {
                it.navigationHandler = CheckoutNavigator(fake { _, _ -> null }, null, null, null, null, permissions)
                it.editOrderDialogContentLauncher = unused()
                it.roktPlacementBuilder = unused()
            }
            else -> others(it)
        }
    }
    app.viewModels += mapOf(
        PlaceOrderViewModel::class.java to { handle -> placeOrderViewModel(app, server, handle) },
        CheckoutConfirmationViewModel::class.java to { _ -> confirmationViewModel(holder) },
    )
    return navigator
}

/**
 * Runs the place-order activity that the place-order route started from [host] until it finishes, then opens the
 * destination of the main graph that it asked the main screen for, with its arguments (MainActivity.handleIntent).
 */
internal fun openConfirmation(app: HiltStandInApp, composeRule: ComposeTestRule, host: Activity) {
    val placing = Robolectric.buildActivity(CheckoutPlaceOrderComposableActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
    composeRule.waitUntil(15_000) { placing.isFinishing }
    val main = shadowOf(placing).nextStartedActivity
    val graph = NavHostController(app).apply {
        navigatorProvider.addNavigator(GraphScreens())
        navigatorProvider.addNavigator(GraphDialogs())
        setGraph(AppThemeResources.mainNavGraph)
    }.graph
    val destination = graph.findNode(main.getIntExtra("argNavResId", -1)) as FragmentNavigator.Destination
    val screen = Class.forName(destination.className).getDeclaredConstructor().newInstance() as Fragment
    screen.arguments = main.getBundleExtra("argNavArgs")
    HiltHostActivity.start().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
}

/**
 * Placing an order as the summary starts it (its place-order route through the app's navigator): on the stand-in the
 * basket becomes an order, the main screen is asked for the confirmation destination of the main graph, and that
 * screen shows the stand-in's order number; the order is then in the stand-in's order history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PlaceOrderConfirmationTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()
    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp

    @After
    fun tearDown() = server.stop()

    @Test
    fun placingTheOrderShowsItsConfirmationAndTheOrderIsInTheHistory() {
        val s = server.state
        s.basket["p-1001"] = 2
        s.basket["p-1002"] = 1
        s.bookedSlotId = s.slots.first().id
        val placedLines = s.basket.toMap()
        val navigator = placeOrderNavigator(app, server)

        // The summary's place-order route for a cash payment (SummaryEffectNavigator.handlePaymentMethod).
        val summary = hostFragment()
        navigator.navigate(ChallengeScreenArgs(summary, null, WalletDetails.Cash, emptyList<String>(), false, null, null, null))
        openConfirmation(app, composeRule, summary.requireActivity())

        val order = s.orders.single()
        composeRule.onNodeWithTag("order_confirmation_content").performScrollToNode(hasTestTag("order_confirmation_order_reference"))
        composeRule.onNodeWithText(order.id, substring = true).assertExists()
        assertEquals("FUTURE", order.status)
        assertEquals(placedLines, order.lines.toMap())
        assertEquals(emptyMap<String, Int>(), s.basket.toMap())
    }
}
