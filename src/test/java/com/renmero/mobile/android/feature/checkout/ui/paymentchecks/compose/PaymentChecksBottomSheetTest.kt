/*
 * Opens PaymentChecksBottomSheet under Robolectric with a real view model, state mapper and
 * strings, then presses redeem without choosing a check. The test expects the onRedeem callback to
 * get exactly one null. Formatting dependencies are fakes or fixed values so the sheet can render
 * without device settings. The helper collects every value passed to onRedeem into a list that the
 * test then asserts on.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose

import android.app.Application
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.cc
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.core.common.domain.model.checkout.UserOwnedChecks
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksStrings
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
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

/** The payment checks sheet opens with no check chosen: redeem hands the caller none (the redeem path is LoyaltyPaymentJobTest's). */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentChecksBottomSheetTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is set up before the compose rule starts and
     * torn down after it ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Each call replaces the composition content, so each test should call openSheet once. Every
     * redeem callback appends its argument to the list the caller passes in.
     */
    private fun openSheet(redeemed: MutableList<PaymentCheck?>, vararg checks: PaymentCheck) {
        // Formats a Money argument as its plain amount, for example 5.00 EUR becomes "5.00". Any
        // other argument yields null.
        val money = fake<MoneyFormatter> { _, args -> (args?.get(0) as? Money)?.amount?.toPlainString() }
        // Only the systemZone lookup answers, with a fixed zone, so rendered dates do not depend
        // on the host machine's time zone.
        val time = fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null }
        // The locale is fixed to UK, and the pronunciation factory simply wraps both strings, so
        // check expiry labels format the same way on every machine.
        val dates = DateTimeFormatter2(
            { Locale.UK }, fake<DateAndTimePresentationFormat>(), time,
            object : AlternatePronunciationString.Factory {
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            },
        )
        // The strings read real resources from the Robolectric application, which makes the view
        // model's state the one a user would see.
        val viewModel = PaymentChecksViewModel(PaymentChecksStateMapper(PaymentChecksStrings(RuntimeEnvironment.getApplication().resources, money, dates)), fake())
        // The owned total of 15 EUR matches the two checks, 5 plus 10, that the test passes in.
        val details = PaymentChecksDetails(UserOwnedChecks(Money.of(CurrencyUnit.EUR, 15.0), checks.toList(), emptyList()), "40.00")
        composeRule.setContent {
            AppTheme {
                // The bottom sheet state is built with skipPartiallyExpanded set to true and
                // wrapped by cc.of. onRedeem records what it receives, and a null stands for no
                // check chosen.
                PaymentChecksBottomSheet(
                    cc.of(rememberModalBottomSheetState(skipPartiallyExpanded = true)), details, viewModel,
                    onRedeem = { redeemed += it }, onClose = {},
                )
            }
        }
    }

    /**
     * Both checks share one fixed expiry, so their expiry labels do not depend on the test clock.
     */
    private val expiry = OffsetDateTime.parse("2030-01-31T00:00:00Z")
    private val first = PaymentCheck("check-1", Money.of(CurrencyUnit.EUR, 5.0), expiry, Money.zero(CurrencyUnit.EUR))
    private val second = PaymentCheck("check-2", Money.of(CurrencyUnit.EUR, 10.0), expiry, Money.zero(CurrencyUnit.EUR))

    @Test
    fun theSheetOpensWithNoCheckChosen() {
        val redeemed = mutableListOf<PaymentCheck?>()
        openSheet(redeemed, first, second)

        // Clicks the redeem button straight away, without tapping any check first.
        composeRule.onNodeWithTag("payment_checks_redeemable_button_test_tag").performClick()
        // Waits for the composition to settle so the click's callback has run before the
        // assertion.
        composeRule.waitForIdle()

        // A single null means redeem fired once and no check was preselected.
        assertEquals(listOf<PaymentCheck?>(null), redeemed)
    }
}
