/*
 * Each test renders the discount section once through show, then finds nodes by texts read from
 * string resources and finds the select-discount button by its test tag. The state's promotion
 * list decides between the selected title with its lines and the none-selected texts. Its boolean
 * decides whether the button is present.
 */
package com.renmero.mobile.android.lib.promoselector.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.promoselector.model.SelectedPromotion
import com.renmero.mobile.android.lib.promoselector.ui.state.SelectedPromotionsUiState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The checkout's discount section: selected promotions are listed with their lines, otherwise the "none selected"
 * message shows; the select-discount button shows only when the basket has any promotion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectedPromotionsUiTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The compose rule allows setContent only once per test, so each test calls show exactly once.
     * The default onSelect ignores taps.
     */
    private fun show(state: SelectedPromotionsUiState, onSelect: () -> Unit = {}) = composeRule.setContent {
        OspThemeContent {
            SelectedPromotionsUiKt.SelectedPromotionsUi(null, state, onSelect, androidx.compose.runtime.r.of(currentComposer), 0, 1)
        }
    }

    /**
     * Reads the expected text from the app's resources, so these tests follow the app's strings
     * rather than copies of them.
     */
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    @Test
    fun selectedPromotionsAreListedAndTheButtonOpensTheSelector() {
        // Counts how many times the button's callback ran.
        var opened = 0
        // One SAVING promotion with two lines and a true flag. The flag is what makes the
        // select-discount button appear in this test.
        show(SelectedPromotionsUiState(listOf(SelectedPromotion(PromotionType.SAVING, listOf("10% off fruit", "Save 1.00"))), true)) { opened++ }

        composeRule.onNodeWithText(text(ResourceIds.selectedPromotionsTitle)).assertExists()
        // Each line of the selected promotion shows as its own text node.
        composeRule.onNodeWithText("10% off fruit").assertExists()
        composeRule.onNodeWithText("Save 1.00").assertExists()
        // The tag must equal the one set in the composable, or the click finds no node.
        composeRule.onNodeWithTag("SelectedPromotionsUi_SelectDiscountTestTag").performClick()
        // Exactly one callback for one click.
        assertEquals(1, opened)
    }

    @Test
    fun withNoPromotionAtAllOnlyTheNoneSelectedMessageShows() {
        // An empty list with a false flag: neither selected promotions nor a button are expected.
        show(SelectedPromotionsUiState(emptyList(), false))

        composeRule.onNodeWithText(text(ResourceIds.noSelectedPromotionsTitle)).assertExists()
        composeRule.onNodeWithText(text(ResourceIds.noSelectedPromotionsMessage)).assertExists()
        // With the flag false the button must be absent, not just hidden.
        composeRule.onNodeWithTag("SelectedPromotionsUi_SelectDiscountTestTag").assertDoesNotExist()
    }
}
