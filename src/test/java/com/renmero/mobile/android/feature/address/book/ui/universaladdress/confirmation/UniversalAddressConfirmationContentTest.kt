/*
 * Renders UniversalAddressConfirmationContent with one required name field and records what its
 * submit callback receives. show wraps a FormField carrying a NonBlankOption in a SelectionState,
 * hands it to the content and returns it, so a test can read the field's state after clicking Add.
 * A non-blank value reaches the callback as a map from field id to value. A blank one leaves
 * submitted empty and puts the option's message into the field's selected.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.ui.NonBlankOption
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address confirmation form: it submits its field values, and a blank required field stops it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalAddressConfirmationContentTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Each entry is the map of field id to value from one submit call.
     */
    private val submitted = mutableListOf<Map<String, String>>()

    private fun show(name: String): SelectionState {
        val field = SelectionState(
            FormField(
                fieldId = "address_name_field", fieldValue = name, fieldLabel = "Address name",
                validations = listOf(NonBlankOption("Enter a name")),
            ),
        )
        // The other callbacks do nothing; only the last one, the submit, is recorded, and Add is
        // the button label both tests click.
        composeRule.setContent {
            OspThemeContent {
                UniversalAddressConfirmationContent(
                    Modifier, "1 High Street", null, listOf(field), "Add", { _, _ -> }, {}, { submitted += it },
                )
            }
        }
        // Returned so the test can read the message the validation writes back into it.
        return field
    }

    @Test
    fun filledFormIsSubmittedWithItsValues() {
        show("Home")

        composeRule.onNodeWithText("Add").performClick()

        // One submit, keyed by the field id and carrying the value given to show.
        assertEquals(listOf(mapOf("address_name_field" to "Home")), submitted)
    }

    @Test
    fun blankRequiredFieldShowsItsMessageInsteadOfSubmitting() {
        val field = show("")

        composeRule.onNodeWithText("Add").performClick()

        assertEquals(emptyList<Map<String, String>>(), submitted)
        // After the failed check, the field's selected holds the NonBlankOption's message.
        assertEquals("Enter a name", field.selected)
    }
}
