package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose

import android.app.Application
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.cc
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.core.common.domain.model.checkout.UserOwnedChecks
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksStrings
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The payment checks sheet: it lists each redeemable check and "none", and cancel closes it without a redeem. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentChecksBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theChecksAreListedAndCancelCloses() {
        val resources = RuntimeEnvironment.getApplication().resources
        val dates = DateTimeFormatter2(
            { Locale.UK }, fake<DateAndTimePresentationFormat>(), fake<TimeProvider> { name -> if (name == "systemZone") ZoneId.of("Europe/London") else null },
            object : AlternatePronunciationString.Factory {
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            },
        )
        val viewModel = PaymentChecksViewModel(
            PaymentChecksStateMapper(PaymentChecksStrings(resources, fake<MoneyFormatter> { "5.00" }, dates)), fake<PageViewTracker>(),
        )
        val five = Money.of(CurrencyUnit.GBP, 5.0)
        val expiry = OffsetDateTime.parse("2030-01-31T00:00:00Z")
        val details = PaymentChecksDetails(
            UserOwnedChecks(five, listOf(PaymentCheck("c-1", five, expiry, five), PaymentCheck("c-2", five, expiry, five)), emptyList()), "20.00",
        )
        val redeemed = mutableListOf<PaymentCheck?>()
        var closed = 0
        composeRule.setContent {
            OspThemeContent {
                PaymentChecksBottomSheet(cc.of(rememberModalBottomSheetState(skipPartiallyExpanded = true)), details, viewModel, false, { redeemed += it }, { closed++ })
            }
        }

        composeRule.onNodeWithTag("payment_check_item_c-1").assertExists()
        composeRule.onNodeWithTag("payment_check_item_c-2").assertExists()
        composeRule.onNodeWithTag("payment_check_item_selectNone").assertExists()
        composeRule.onNodeWithTag("payment_checks_cancel_button_test_tag").performClick()

        assertEquals(1, closed)
        assertEquals(emptyList<PaymentCheck?>(), redeemed)
    }
}
