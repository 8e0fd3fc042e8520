/*
 * Renders the screen from EditOrderDialogContentLauncherImpl inside the app theme and drives it by
 * test tags and texts. Save passes the checkbox's current value to the first callback, recorded in
 * saves, and dismiss calls the second callback, counted in dismisses. A model whose first argument
 * is false renders no dialog tag at all.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.navigation

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.order.details.ui.model.EditOrderDialogUiModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The edit order dialog (as the order confirmation screen renders it): its paragraphs, its checkbox's value on save, and dismiss. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditOrderDialogContentLauncherImplTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun saveReportsTheCheckboxAndDismissRunsItsAction() {
        val saves = mutableListOf<Boolean>()
        var dismisses = 0
        // Visible, with one paragraph made of an icon and its text.
        val model = EditOrderDialogUiModel(true, listOf(DrawableIds.editOrderInfoFirstIcon to "Your slot is kept"))
        composeRule.setContent {
            OspThemeContent {
                EditOrderDialogContentLauncherImpl().renderScreen(model, { saves.add(it as Boolean) }, { dismisses++ }, currentComposer, 0)
            }
        }

        composeRule.onNodeWithText("Your slot is kept").assertExists()
        // Saving before touching the checkbox reports false, and the dialog stays on screen, since
        // the next lookups still find it.
        composeRule.onNodeWithTag("edit_order_dialog_positive_tag").performClick()
        // Clicking the label toggles the checkbox, so the second save reports true.
        composeRule.onNodeWithText("editOrderCheckboxLabel").performClick()
        composeRule.onNodeWithTag("edit_order_dialog_positive_tag").performClick()
        // Two saves in click order: unchecked, then checked.
        assertEquals(listOf(false, true), saves)

        composeRule.onNodeWithTag("edit_order_dialog_dismiss_tag").performClick()
        assertEquals(1, dismisses)
    }

    @Test
    fun aHiddenModelShowsNothing() {
        composeRule.setContent {
            OspThemeContent {
                EditOrderDialogContentLauncherImpl().renderScreen(
                    EditOrderDialogUiModel(false, listOf(DrawableIds.editOrderInfoFirstIcon to "Hidden")), {}, {}, currentComposer, 0,
                )
            }
        }

        // The dialog's root tag is looked up rather than its paragraph, so the whole dialog has to
        // be absent.
        composeRule.onNodeWithTag("edit_order_dialog_tag").assertDoesNotExist()
    }
}
