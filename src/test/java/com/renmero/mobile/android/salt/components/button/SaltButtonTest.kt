/*
 * Puts one Primary-style SaltButton inside OspThemeContent per test via setButton, counts onClick
 * calls in a local var, then clicks the button by its text. The third test reads the text layout
 * through the GetTextLayoutResult semantics action to check the font family that the theme
 * supplies. The compose rule is chained inside RegisterComposeHost.
 */
package com.renmero.mobile.android.salt.components.button

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * SaltButton (compiled form) inside the app's theme (OspTheme): it shows its text and runs onClick, and a disabled
 * button takes no click.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltButtonTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The compose rule accepts setContent only once per test, so each test builds exactly one
     * button through here.
     */
    private fun setButton(text: String, isDisabled: Boolean, onClick: () -> Unit) {
        composeRule.setContent {
            OspThemeContent {
                SaltButton(ButtonStyle.Primary, onClick, text = text, isDisabled = isDisabled)
            }
        }
    }

    @Test
    fun showsItsTextAndRunsOnClick() {
        var clicks = 0
        setButton("Add to basket", isDisabled = false) { clicks++ }

        // onNodeWithText searches the merged tree, where the text belongs to the clickable button
        // node.
        composeRule.onNodeWithText("Add to basket").performClick()

        assertEquals(1, clicks)
    }

    @Test
    fun disabledButtonTakesNoClick() {
        var clicks = 0
        setButton("Add to basket", isDisabled = true) { clicks++ }

        // The unmerged lookup shows the text is present, so a count of 0 below cannot come from a
        // missing button.
        composeRule.onNodeWithText("Add to basket", useUnmergedTree = true).assertExists()
        // performClick still sends the touch. Only the count staying at 0 shows that the button
        // ignored it.
        composeRule.onNodeWithText("Add to basket").assertIsNotEnabled().performClick()

        assertEquals(0, clicks)
    }

    @Test
    fun textTakesTheThemesSansSerifFamily() {
        setButton("Add to basket", isDisabled = false) {}

        val layouts = mutableListOf<TextLayoutResult>()
        // The action appends one layout for this text node; single() below fails if there is none
        // or more than one.
        composeRule.onNodeWithText("Add to basket", useUnmergedTree = true).fetchSemanticsNode()
            .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)

        assertEquals(FontFamily.SansSerif, layouts.single().layoutInput.style.fontFamily)
    }
}
