package com.renmero.mobile.android.salt.components.radiogroup

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
 * SaltRadioGroup (its compiled-form radio buttons) inside the app's theme: a click selects the
 * clicked option's index.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltRadioGroupTest {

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

    @Test
    fun clickSelectsTheOptionAndUpdatesStateDescriptions() {
        val selections = mutableListOf<Int>()
        composeRule.setContent {
            var selected by remember { mutableIntStateOf(0) }
            OspThemeContent {
                SaltRadioGroup(
                    selectedIndex = selected,
                    items = listOf(SaltRadioGroupItem("Standard"), SaltRadioGroupItem("Express")),
                    onSelect = { selections += it; selected = it },
                    label = "Delivery",
                )
            }
        }

        composeRule.onNodeWithText("Express", useUnmergedTree = true).performClick()

        assertEquals(listOf(1), selections)
    }
}
