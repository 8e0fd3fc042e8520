/*
 * Renders getTotalPriceText inside a composition, because it must run there, and copies its result
 * into a local variable for checking afterwards. The check uses the span's own start and end to
 * confirm the styled range covers exactly the price.
 */
package com.renmero.mobile.android.feature.quickadd.ui.confirmation

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.test.junit4.createComposeRule
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quick-add confirmation's total: the price goes into the format string and only the price is styled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TotalPriceTextTest {

    /**
     * Its composition runs inside the host registered by the outer rule.
     */
    private val composeRule = createComposeRule()

    /**
     * RuleChain puts RegisterComposeHost around the compose rule, so the host is in place before
     * the compose rule starts and stays until it ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun thePriceIsInTheTextAndStyled() {
        // Assigned during composition. waitForIdle makes sure composition has run before it is
        // read.
        var text: AnnotatedString? = null
        composeRule.setContent { text = getTotalPriceText("12.50", TextStyle()) }
        composeRule.waitForIdle()

        val total = text!!
        assertTrue(total.text.endsWith("12.50"))
        // single() fails unless exactly one span style is present. With "12.50", the span must run
        // from the start of the price to the end of the text.
        val span = total.spanStyles.single()
        assertEquals("12.50", total.text.substring(span.start, span.end))
    }
}
