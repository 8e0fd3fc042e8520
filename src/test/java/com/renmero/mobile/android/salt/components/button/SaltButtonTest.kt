package com.renmero.mobile.android.salt.components.button

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.salt.theme.SaltBorder
import com.renmero.mobile.android.salt.theme.SaltColors
import com.renmero.mobile.android.salt.theme.SaltConfig
import com.renmero.mobile.android.salt.theme.SaltElevation
import com.renmero.mobile.android.salt.theme.SaltShapes
import com.renmero.mobile.android.salt.theme.SaltSpacing
import com.renmero.mobile.android.salt.theme.SaltThemeKt
import com.renmero.mobile.android.salt.theme.SaltTypography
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
 * SaltButton (compiled form) inside SaltTheme: it shows its text and runs onClick, and a disabled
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
        val spacing = SaltSpacing(4.dp)
        val grey = Color(0xFF777777)
        val colors = SaltColors(
            Color(0xFF1F6F3F), Color(0xFFE8E8E8), Color(0xFFC0392B), Color(0xFF1F6F3F), Color(0xFFFFA000),
            Color.White, Color.White, Color(0xFFF2F2F2), Color.Black, grey, Color(0xFFB00020),
            Color(0xFFB00020), Color.Black, Color.Black, Color.White, grey, Color.Black, Color.White, grey,
            Color(0xFF155A30), Color(0xFF2E8B57), Color(0xFFD0D0D0), Color(0xFF962D22), Color(0xFFD9534F),
            Color(0xFFDDDDDD), Color(0xFFEEEEEE)
        )
        val config = SaltConfig(
            "buttonLoadingText", "close", 0, "info", "success", "warning", "error", "action", "remove",
            "%s", "required", "unselected", "selected", "clear", "expanded", "collapsed", "expanded",
            "collapsed", "previous %s", "previous", "next %s", "next"
        )
        composeRule.setContent {
            SaltThemeKt.SaltTheme(
                colors, SaltTypography(), spacing, SaltShapes(8.dp, spacing), SaltElevation(), SaltBorder(), config,
                false,
                { composer: Composer, _: Int ->
                    // style, onClick, text and isDisabled given; modifier, description, sizes, loading
                    // and icons take their defaults (mask bits 2, 4, 5, 6, 7, 9, 10).
                    SaltButtonKt.SaltButton(
                        ButtonStyle.Primary, onClick, null, text, null, null, null, false, isDisabled, null, null,
                        composer, 0, 0, 4 or 16 or 32 or 64 or 128 or 512 or 1024
                    )
                },
                r.of(currentComposer), 0, 0
            )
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
