/*
 * Composes FinancingOptionCalculation with fixed euro amounts and a formatter whose output is easy
 * to recognise. It then finds the total in the composed annotated text and reads the font weight
 * of the span style that covers it.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.payment

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.font.FontWeight
import com.renmero.mobile.android.core.common.datamodel.promoselector.InternalInterestRate
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.time.OffsetDateTime
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checkout's instalment plan details write the plan's total amount in bold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FinancingOptionCalculationTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Every formatted value gets a prefix so the total can be found by its text: Money prints as M
     * plus its plain amount, for example 300 euros as M300.00, and every date prints as D.
     */
    private val formatter = object : InstalmentFormatter {
        override fun formatMoney(value: Money): String = "M" + value.amount.toPlainString()
        override fun formatAmount(value: Double): String = "A$value"
        override fun formatDateTime(dateTime: OffsetDateTime): String = "D"
    }

    @Test
    fun theTotalAmountIsBold() {
        val eur = CurrencyUnit.EUR
        composeRule.setContent {
            OspThemeContent {
                // Arguments are passed by position; the test relies on the 300 euro amount showing
                // up in the text as M300.00.
                FinancingPlanOptionDetailKt.FinancingOptionCalculation(
                    Money.of(eur, 300.0), Money.of(eur, 5.0), listOf(InternalInterestRate("TIN", 1.5, "TIN 1.5")),
                    OffsetDateTime.now(), Money.of(eur, 100.0), formatter, r.of(currentComposer), 0,
                )
            }
        }

        // substring is needed because the total is only part of a longer text. The node may hold
        // several texts, so the one containing M300.00 is picked.
        val text = composeRule.onNodeWithText("M300.00", substring = true).fetchSemanticsNode()
            .config.getOrNull(SemanticsProperties.Text)!!.first { it.text.contains("M300.00") }
        // Offset of the total inside the chosen annotated text.
        val start = text.text.indexOf("M300.00")
        // single requires exactly one span style covering the total's first character, so no span
        // or several overlapping spans fail the test, and so does a span without a font weight.
        val weight = text.spanStyles.single { it.start <= start && start < it.end }.item.fontWeight!!
        // FontWeight compares by weight, so SemiBold or anything heavier passes; the message shows
        // the actual weight when the check fails.
        assertTrue("total amount weight $weight", weight >= FontWeight.SemiBold)
    }
}
