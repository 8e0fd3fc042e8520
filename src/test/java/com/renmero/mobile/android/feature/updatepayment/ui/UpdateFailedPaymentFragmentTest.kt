package com.renmero.mobile.android.feature.updatepayment.ui

import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.pageeventutil.PageEventUtilFactory
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentDataSource
import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentRepository
import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentRepository2
import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentService
import com.renmero.mobile.android.feature.updatepayment.data.mapper.OrderPaymentsMapper
import com.renmero.mobile.android.feature.updatepayment.data.mapper.PaymentDtoMapper
import com.renmero.mobile.android.feature.updatepayment.data.mapper.UpdatePaymentMapper
import com.renmero.mobile.android.feature.updatepayment.navigation.PaymentConfirmationParams
import com.renmero.mobile.android.feature.updatepayment.navigation.UpdateFailedPaymentLauncher
import com.renmero.mobile.android.feature.updatepayment.navigation.UpdateFailedPaymentNavigator
import com.renmero.mobile.android.feature.updatepayment.usecase.UpdatePaymentUseCase
import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkAdapter
import com.renmero.mobile.android.feature.wallet.usecase.FetchPaymentMethodsUseCase
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentForResultParams
import com.renmero.mobile.android.lib.payment.network.WalletApi
import com.renmero.mobile.android.lib.payment.usecase.FetchPaymentUseCase
import com.renmero.mobile.android.lib.payment.usecase.SubmitPaymentUseCase
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory
import com.renmero.mobile.android.lib.summarywidget.usecase.OrderSummaryUseCase
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import java.time.ZonedDateTime
import java.util.Locale
import java.util.UUID
import localserver.LocalServer
import localserver.ShopState
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.updatepayment.domain.mapper.PaymentUiMapper as DomainPaymentUiMapper
import com.renmero.mobile.android.feature.updatepayment.domain.usecase.SubmitPaymentUseCase as SubmitFailedPaymentUseCase

/**
 * The failed payments dialog's update opens the update-failed-payment screen in the main graph (its launcher, the order
 * reference as argument): it shows the order's failed card apart from the wallet's other card, and confirming with that
 * card pays the order on the server stand-in and leads to the payment confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UpdateFailedPaymentFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    private fun viewModel(app: HiltStandInApp): (SavedStateHandle) -> UpdatePaymentViewModel {
        val retrofit = standInRetrofit(server)
        val money = MoneyPresentationFormatter(LocaleProvider { Locale.UK }, app.resources, app)
        val flags = unused<IsFeatureEnabledUseCase>()
        val orders = UpdatePaymentMapper(unused(), OrderPaymentsMapper(app.resources, unused(), money, flags))
        val source = UpdatePaymentDataSource(retrofit.create(UpdatePaymentService::class.java), unused(), PaymentDtoMapper(unused()), orders)
        val payments = UpdatePaymentRepository2(source)
        val summaries = SummaryModelFactory(
            PriceFormatter(app.resources, unused(), unused()), SummaryAmountFormatter(unused()), SummaryFormatter(), unused(), app.resources,
        )
        return { handle ->
            UpdatePaymentViewModel(
                handle, FetchPaymentMethodsUseCase(PaymentNetworkAdapter(retrofit.create(WalletApi::class.java), WalletMapper(app.resources))),
                app.resources, money, SubmitFailedPaymentUseCase(payments), FetchPaymentUseCase(payments), flags, StringToUriMapper(),
                FakePageViewTracker(), PaymentUiMapper(), stub(), stub(), stub(),
                OrderSummaryUseCase({ false }, SummaryWidgetMapper(unused(), app.resources), summaries), SubmitPaymentUseCase(payments),
                UpdatePaymentUseCase(UpdatePaymentRepository(source)), DomainPaymentUiMapper(), stub(),
                PaymentProcessedMetricsHelper(fake { name, _ -> if (name == "isTracing") false else null }), stub { "" }, stub(),
                FailedPaymentAnalytics(), ErrorMessageProvider(app.resources), PageEventUtilFactory { UUID.randomUUID() }, stub(),
            )
        }
    }

    @Test
    fun aFailedPaymentIsPaidWithAnotherCardOfTheWallet() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val s = server.state
        s.paymentMethods += ShopState.PaymentMethod("pm-2", "CARD", "Card ending 2222")
        s.basket["p-1001"] = 2
        val order = s.placeOrder(s.slots.first().id, paymentMethodId = "pm-1")
        s.failedPayments[order.id] = ZonedDateTime.now()
        val routes = mutableListOf<Navigator.Route>()
        app.injectors = listOf(UpdateFailedPaymentFragmentInjector::class.java)
        app.inject = {
            val fragment = it as UpdateFailedPaymentFragment
            UpdateFailedPaymentFragmentInjectors.injectNavigator(fragment, object : Navigator {
                override fun navigate(route: Navigator.Route) { routes += route }
            })
            UpdateFailedPaymentFragmentInjectors.injectUriHandler(fragment, fake())
            UpdateFailedPaymentFragmentInjectors.injectPaymentProvider(fragment, fake())
            UpdateFailedPaymentFragmentInjectors.injectChallengeHandler(fragment, fake())
        }
        app.viewModels = mapOf(UpdatePaymentViewModel::class.java to viewModel(app))
        // The main graph in a nav host, opened on a plain screen standing for the one the failed payments dialog is shown over.
        val activity = HiltHostActivity.start()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        nav.graph = nav.navInflater.inflate(AppThemeResources.mainNavGraph).apply {
            val start = FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            start.id = 1
            start.setClassName(HostFragment::class.java.name)
            addDestination(start)
            setStartDestination(1)
        }
        host.childFragmentManager.executePendingTransactions()

        UpdateFailedPaymentNavigator(UpdateFailedPaymentLauncher())
            .navigate(UpdateFailedPaymentForResultParams(host.childFragmentManager.primaryNavigationFragment!!, order.id))
        host.childFragmentManager.executePendingTransactions()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is UpdateFailedPaymentFragment)

        // The card the order failed with is listed apart; the wallet's other card is the one picked.
        val other = app.getString(R.string.payment_method_short, "Card ending 2222")
        composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.onAllNodes(hasText(other)).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithTag(UpdatePaymentTestTags.expiredPaymentMethod(0))
            .assert(hasText(app.getString(R.string.payment_method_short, "Card ending 1111")))
        composeRule.onNodeWithText(other).performClick()
        composeRule.onNodeWithText(app.getString(R.string.ocsw_update_payment_confirm)).performClick()

        composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            routes.isNotEmpty()
        }
        val confirmation = (routes.single() as PaymentConfirmationParams).args
        assertEquals(order.id, confirmation.orderId)
        assertEquals(other, confirmation.paymentMethodTitle)
        assertFalse(order.id in s.failedPayments)
    }
}
