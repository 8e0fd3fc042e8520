package com.renmero.mobile.android.core.ui.webbrowser

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The web browser's basic-auth dialog: submit hands on the typed user name and password in that
 * order; cancel only reports the cancel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasicAuthDialogTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val submitted = mutableListOf<Pair<String, String>>()
    private var cancels = 0

    private fun showDialog() {
        composeRule.setContent {
            BasicAuthDialog(
                realm = "Staging",
                onSubmit = { user, password -> submitted += user to password },
                onCancel = { cancels++ },
            )
        }
    }

    private fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun submitPassesUserNameThenPasswordAndCancelOnlyCancels() {
        showDialog()
        val fields = composeRule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("ann")
        fields[1].performTextInput("secret")

        composeRule.onNodeWithText(text(ResourceIds.basicAuthSubmit)).performClick()
        assertEquals(listOf("ann" to "secret"), submitted)
        assertEquals(0, cancels)

        composeRule.onNodeWithText(text(ResourceIds.basicAuthCancel)).performClick()
        assertEquals(1, cancels)
        assertEquals(1, submitted.size)
    }
}
