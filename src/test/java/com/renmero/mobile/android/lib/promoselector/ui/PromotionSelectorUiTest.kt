/*
 * Renders the selector composable in the app theme with one SAVING group that holds a single
 * subgroup, and records each selection callback as a triple of type, index and promotion. A click
 * on a promotion's text must produce exactly one recorded triple.
 */
package com.renmero.mobile.android.lib.promoselector.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorUiState
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The promotion selector list: tapping a promotion of a single-choice subgroup reports the group type, subgroup index and promotion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionSelectorUiTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so its setup runs before the compose rule's and its
     * teardown after.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun tappedPromotionIsReportedWithItsGroupAndSubgroup() {
        val first = ToggleablePromotion("a", 0, "First promo", null, null, true)
        // This promotion is unselected and also has helper text; a tap on its title must still
        // report it.
        val second = ToggleablePromotion("b", 1, "Second promo", "Helper", null, false)
        // The subgroup's index is 3 while its position in the list is 0. The expected 3 therefore
        // shows that the callback passes the subgroup's own index, not its position.
        val group = ToggleablePromotionGroup(
            0, PromotionType.SAVING, "Savings", null,
            listOf(ToggleablePromotionSubgroup(3, false, listOf(first, second))), emptyList(), emptyList(), emptyList(),
        )
        // The list is filled only by the callback below, once per reported tap.
        val selected = mutableListOf<Triple<PromotionType, Int, ToggleablePromotion>>()
        composeRule.setContent {
            OspThemeContent {
                PromotionSelectorUi.PromotionSelectorUi(
                    null,
                    PromotionSelectorUiState(promotionGroups = listOf(group)),
                    { type: PromotionType, index: Int, promotion: ToggleablePromotion -> selected += Triple(type, index, promotion) },
                    currentComposer, 0, 1,
                )
            }
        }
        composeRule.onNodeWithText("Second promo").performClick()
        // Comparing the whole list also fails if one tap reports more than once, or also reports
        // the promotion that was already selected.
        assertEquals(listOf(Triple(PromotionType.SAVING, 3, second)), selected)
    }
}
