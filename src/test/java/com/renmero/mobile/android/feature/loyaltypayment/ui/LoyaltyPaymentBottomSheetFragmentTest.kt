package com.renmero.mobile.android.feature.loyaltypayment.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.datamodel.loyalty.DisplayType
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository
import com.renmero.mobile.android.feature.checkout.usecase.FetchLoyaltyUseCase
import com.renmero.mobile.android.feature.loyalty.performancemonitoring.LoyaltyDiscountReporter
import com.renmero.mobile.android.feature.loyaltypayment.LoyaltyPaymentValidator
import com.renmero.mobile.android.feature.loyaltypayment.mapper.LoyaltyPaymentTextMapper
import com.renmero.mobile.android.feature.loyaltypayment.usecase.LoyaltyPaymentPrefillFormatter
import com.renmero.mobile.android.feature.loyaltypayment.usecase.MoneyPrefillFormatter
import com.renmero.mobile.android.feature.loyaltypayment.viewmodel.LoyaltyPaymentViewModel
import com.renmero.mobile.android.lib.loyalty.domain.analytics.LoyaltyAnalyticsEvents
import com.renmero.mobile.android.lib.loyalty.domain.analytics.LoyaltyAnalyticsTracker
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The loyalty payment sheet, opened by its launcher: it shows the balance of the loyalty it is given and reports the points displayed for its order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class LoyaltyPaymentBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    /** Formatters answer fixed texts: every String/CharSequence call gives [text]. */
    private inline fun <reified T> formatter(text: String): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) {
            String::class.java, CharSequence::class.java -> text
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as T

    /** Collaborators the shown sheet never calls. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theSheetShowsTheBalanceAndReportsThePointsDisplayed() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        var listener: ((UUID) -> AnalyticsEvent)? = null
        val pageViews = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageViewTracker::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST")
            if (m.name == "setEventListener") listener = args!![0] as (UUID) -> AnalyticsEvent
            null
        } as PageViewTracker
        val labels = formatter<LoyaltyStringFormatter>("1200 points")
        val money = formatter<MoneyFormatter>("12.00")
        val tracing = object : Tracing {
            override fun finishSpan(span: SpanReport) {}
            override fun isTracing(span: String) = false
            override fun recordMetric(name: String, event: SpanEvent) {}
            override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
        }
        app.injectors = listOf(GeneratedInjector::class.java)
        app.viewModels = mapOf(
            LoyaltyPaymentViewModel::class.java to { handle ->
                LoyaltyPaymentViewModel(
                    handle, labels, money,
                    FetchLoyaltyUseCase(LoyaltyRepository(unused(), unused(), unused()), IsFeatureEnabledUseCase { false }),
                    LoyaltyPaymentValidator(), LoyaltyAnalyticsTracker(pageViews, LoyaltyAnalyticsEvents()),
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L }, LoyaltyPaymentTextMapper(app.resources, labels, money),
                    LoyaltyDiscountReporter(tracing), MoneyPrefillFormatter(IsFeatureEnabledUseCase { false }, money),
                    LoyaltyPaymentPrefillFormatter(IsFeatureEnabledUseCase { false }),
                )
            },
        )
        val gbp = { amount: String -> Money.of(CurrencyUnit.GBP, BigDecimal(amount)) }
        val points = { units: Int -> LoyaltyAmount(gbp("12.00"), units, DisplayType.UNITS) }
        val loyalty = ConvertibleLoyalty(points(1200), points(1200), points(1), gbp("40.00"), 1.0, gbp("40.00"), gbp("0.00"), points(1200), null)
        val fm = HiltHostActivity.start().supportFragmentManager

        LoyaltyPaymentDialogLauncher().showDialog(fm, loyalty, "order-5", null)
        fm.executePendingTransactions()
        composeRule.waitForIdle()

        composeRule.onNodeWithTag("loyalty_payment-balance", useUnmergedTree = true).assertExists()
        composeRule.onNodeWithText("1200 points").assertExists()
        val shown = listener!!.invoke(UUID.randomUUID()) as PageEvent
        assertEquals("order-5", shown.attributes.single { it.key == "orderId" }.value)
    }
}
