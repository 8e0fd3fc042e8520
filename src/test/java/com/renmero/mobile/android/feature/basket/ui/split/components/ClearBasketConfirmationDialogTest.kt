package com.renmero.mobile.android.feature.basket.ui.split.components

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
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

/** The clear-basket dialog: confirming clears the basket and then closes the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClearBasketConfirmationDialogTest {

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
    fun confirmingClearsThenDismisses() {
        val calls = mutableListOf<String>()
        composeRule.setContent {
            OspThemeContent {
                ClearBasketConfirmationDialogKt.ClearBasketConfirmationDialog(
                    { calls += "dismiss" }, { calls += "clear" }, r.of(currentComposer), 0,
                )
            }
        }

        composeRule.onNodeWithText("clearBasketDialogConfirm").performClick()

        assertEquals(listOf("clear", "dismiss"), calls)
    }
}
