package com.renmero.mobile.android.feature.updatepayment.ui

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.pageeventutil.PageEventUtilFactory
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.feature.updatepayment.UpdatePaymentResIds
import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentDataSource
import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentRepository2
import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentService
import com.renmero.mobile.android.feature.updatepayment.data.mapper.UpdatePaymentMapper
import com.renmero.mobile.android.feature.updatepayment.domain.usecase.PaymentRepositoryUseCase
import com.renmero.mobile.android.feature.updatepayment.navigation.PaymentConfirmationLauncherImpl
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory
import com.renmero.mobile.android.lib.summarywidget.usecase.OrderSummaryUseCase
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.unused
import java.time.ZonedDateTime
import java.util.UUID
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.renmero.mobile.android.core.common.navigation.Navigator as AppNavigator

/**
 * The payment confirmation page after a failed payment was paid, with the stand-in server still holding another
 * order's failed payment: its button goes back to the orders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PaymentConfirmationFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun anotherFailedPaymentLeadsBackToTheOrders() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        server.state.failedPayments["order-2"] = ZonedDateTime.now()
        val routes = mutableListOf<AppNavigator.Route>()
        val dataSource = UpdatePaymentDataSource(
            standInRetrofit(server).create(UpdatePaymentService::class.java), unused(), unused(), UpdatePaymentMapper(unused(), unused()),
        )
        val summaries = SummaryModelFactory(
            PriceFormatter(app.resources, unused(), unused()), SummaryAmountFormatter(unused()), SummaryFormatter(), unused(), app.resources,
        )
        app.injectors = listOf(PaymentConfirmationFragmentInjector::class.java)
        app.inject = {
            PaymentConfirmationNavigatorBinder.setNavigator(it as PaymentConfirmationFragment, object : AppNavigator {
                override fun navigate(route: AppNavigator.Route) { routes += route }
            })
        }
        app.viewModels = mapOf(
            FailedPaymentsViewModel::class.java to { handle ->
                FailedPaymentsViewModel(
                    handle, PaymentSummaryFactory(app.resources), PaymentRepositoryUseCase(UpdatePaymentRepository2(dataSource)),
                    FakePageViewTracker(), OrderSummaryUseCase({ false }, SummaryWidgetMapper(unused(), app.resources), summaries),
                    PageEventUtilFactory { UUID.randomUUID() },
                )
            },
        )
        val activity = HiltHostActivity.start()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        val graphs = nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)
        // The update payment flow (its screen, then the confirmation) is a graph of its own above the orders.
        nav.graph = NavGraph(graphs).apply {
            addDestination(screens.createDestination().also { it.id = 1 })
            addDestination(NavGraph(graphs).apply {
                id = UpdatePaymentResIds.progressViewId
                listOf(3, UpdatePaymentResIds.paymentConfirmation).forEach { id -> addDestination(screens.createDestination().also { it.id = id }) }
                setStartDestination(3)
            })
            setStartDestination(1)
        }
        nav.navigate(UpdatePaymentResIds.progressViewId)
        PaymentConfirmationLauncherImpl().launch(host, PaymentConfirmationArgs("order-1", "12.50", false, null, null, null, null, null, null, null))
        val page = PaymentConfirmationFragment().apply { arguments = nav.currentBackStackEntry!!.arguments }
        host.childFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val orders = app.getString(R.string.ordersButtonText)
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.onAllNodes(hasText(orders)).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithText(orders).performClick()
        composeRule.waitForIdle()

        assertSame(page, (routes.single() as OrderListParams).fragment)
        assertEquals(1, nav.currentDestination?.id)
    }
}
