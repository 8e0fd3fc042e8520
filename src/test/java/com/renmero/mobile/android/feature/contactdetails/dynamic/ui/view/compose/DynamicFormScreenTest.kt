/*
 * Renders DynamicFormScreen directly inside the app theme with fixed state. The test records what
 * the screen reports through its callbacks, with no view model involved. Each test sets up a
 * one-section form in the Loaded state with no field states. All other callbacks do nothing, so a
 * recorded value can only come from the interaction under test.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form
import com.renmero.mobile.android.feature.contactdetails.domain.model.Section
import com.renmero.mobile.android.feature.contactdetails.domain.model.SelectField
import com.renmero.mobile.android.feature.contactdetails.domain.model.TextField
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.DynamicFormState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dynamic form: a loaded, enabled form is submitted through its submit button; a select field's option can be picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicFormScreenTest {

    /**
     * The compose rule is created here but not annotated, so it runs only as the inner rule of the
     * chain below.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost wraps the compose rule, so its setup runs before the compose host starts
     * and its teardown runs after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun loadedFormIsSubmittedFromItsButton() {
        // A text field with a value already set and no validation rules.
        val field = TextField("email", "Email", null, "ann@example.com", emptyList(), false, true)
        val form = Form(listOf(Section(listOf(field), null)), "Your details")
        // Counts submit callbacks, so a double call would also fail the test.
        var submits = 0
        composeRule.setContent {
            OspThemeContent {
                // isEnabled is true, so the button tap is expected to reach onSubmit.
                DynamicFormScreen(
                    title = "Contact details", state = DynamicFormState.Loaded(form), fieldStates = emptyMap(),
                    contentBlock = null, isEnabled = true, contentBlockContent = {}, onSubmit = { submits++ },
                    onCancel = {}, onLoad = {}, onRetryClick = {}, onContentBlockClick = {}, onBackClick = {},
                    onUpdateField = { _, _ -> }, focusRequesters = emptyMap(), isWebViewDefined = false,
                )
            }
        }

        composeRule.onNodeWithTag("dynamic_form_submit_button").performClick()

        // Exactly one submit is expected for one tap.
        assertEquals(1, submits)
    }

    @Test
    fun pickedDropdownOptionUpdatesTheField() {
        // A select field with two options and "Mr" as its current value.
        val field = SelectField("salutation", listOf("Mr", "Ms"), "Salutation", "Mr", emptyList(), false, false)
        val form = Form(listOf(Section(listOf(field), null)), "Your details")
        // Records each (id, value) pair in the order it is reported.
        val updates = mutableListOf<Pair<String, String>>()
        composeRule.setContent {
            OspThemeContent {
                DynamicFormScreen(
                    title = "Contact details", state = DynamicFormState.Loaded(form), fieldStates = emptyMap(),
                    contentBlock = null, isEnabled = true, contentBlockContent = {}, onSubmit = {},
                    onCancel = {}, onLoad = {}, onRetryClick = {}, onContentBlockClick = {}, onBackClick = {},
                    onUpdateField = { id, value -> updates += id to value }, focusRequesters = emptyMap(),
                    isWebViewDefined = false,
                )
            }
        }

        // The tag is built from the label "Salutation", not from the id "salutation".
        composeRule.onNodeWithTag("dropdown_Salutation").performClick()
        // Picks "Ms" from the opened list.
        composeRule.onNodeWithText("Ms").performClick()

        // Opening the list reports nothing; only the pick is reported, keyed by the field id.
        assertEquals(listOf("salutation" to "Ms"), updates)
    }
}
