package com.renmero.mobile.android.salt.components.checkbox

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.h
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
 * The nested checkbox's parent (the checkout terms' "agree to all") checks every child unless all are checked,
 * in which case it unchecks them all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltNestedCheckboxTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun parentChecksAllUnlessAllAreChecked() {
        val checked = mutableStateListOf(true, false)
        composeRule.setContent {
            OspThemeContent {
                val items = checked.mapIndexed { i, on -> SaltNestedCheckboxItem(on, AnnotatedString("Item $i"), { checked[i] = it }) }
                // The argument mask and flags of the checkout terms' call (modifier, description, disabled,
                // additional text and promotional left to their defaults).
                SaltNestedCheckbox.SaltNestedCheckbox(
                    h.of(AnnotatedString("Agree to all")), items, null, null, false, null, null, false, true,
                    r.of(currentComposer), 100663296, 188,
                )
            }
        }

        composeRule.onNodeWithText("Agree to all", substring = true).performClick()
        composeRule.runOnIdle { assertEquals(listOf(true, true), checked.toList()) }

        composeRule.onNodeWithText("Agree to all", substring = true).performClick()
        composeRule.runOnIdle { assertEquals(listOf(false, false), checked.toList()) }
    }
}
