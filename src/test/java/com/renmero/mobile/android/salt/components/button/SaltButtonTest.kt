package com.renmero.mobile.android.salt.components.button

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SaltButton (compiled form) inside the app's theme (OspTheme): it shows its text and runs onClick, and a disabled
 * button takes no click.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltButtonTest {

    private val composeRule = createComposeRule()

    /** The app's manifest does not register ComponentActivity, which the compose rule launches. */
    private val registerHost = object : TestWatcher() {
        override fun starting(description: Description) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHost).around(composeRule)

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

        composeRule.onNodeWithText("Add to basket").performClick()

        assertEquals(1, clicks)
    }

    @Test
    fun disabledButtonTakesNoClick() {
        var clicks = 0
        setButton("Add to basket", isDisabled = true) { clicks++ }

        composeRule.onNodeWithText("Add to basket", useUnmergedTree = true).assertExists()
        composeRule.onNodeWithText("Add to basket").assertIsNotEnabled().performClick()

        assertEquals(0, clicks)
    }
}
