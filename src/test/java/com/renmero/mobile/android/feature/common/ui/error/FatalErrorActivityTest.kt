package com.renmero.mobile.android.feature.common.ui.error

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The fatal error screen shows the message it is started with, or the standard text when none is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class FatalErrorActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = (RuntimeEnvironment.getApplication() as HiltStandInApp).apply { injectors = listOf(FatalErrorActivityInjector::class.java) }

    @Test
    fun theDialogShowsTheGivenMessageOrTheStandardText() {
        Robolectric.buildActivity(FatalErrorActivity::class.java, Intent(app, FatalErrorActivity::class.java).putExtra("ARG_ERROR_MESSAGE", "Service down")).setup()
        composeRule.onNodeWithText("Service down").assertExists()
        composeRule.onNodeWithText(app.getString(ResourceIds.fatalErrorButton)).assertExists()

        Robolectric.buildActivity(FatalErrorActivity::class.java, Intent(app, FatalErrorActivity::class.java)).setup()
        composeRule.onNodeWithText(app.getString(ResourceIds.fatal_error_message)).assertExists()
    }
}
