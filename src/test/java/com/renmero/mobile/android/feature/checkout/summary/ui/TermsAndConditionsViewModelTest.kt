/*
 * Checks the extended terms sheet's view model, with two consents passed in through saved state
 * and a real summary mapper. Outcomes are read as the current event of its state flow, and the
 * checked state is read from its view value.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.feature.checkout.summary.ui.mapper.CheckoutSummaryMapper
import com.renmero.mobile.android.feature.checkout.summary.ui.model.ConsentResult
import com.renmero.mobile.android.lib.checkout.domain.model.Consent
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The extended terms sheet: placing the order before every consent is checked marks the sheet
 * invalid and sends nothing; once all are checked it is accepted, and closing sends Close.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsAndConditionsViewModelTest {

    /**
     * The saved state holds the privacy link and two consents, the first with a terms link and the
     * second with none.
     */
    private fun viewModel() = TermsAndConditionsViewModel(
        CheckoutSummaryMapper(RuntimeEnvironment.getApplication().resources),
        SavedStateHandle(
            mapOf(
                "termsAncConditions" to ExtendedTermsAndConditions(
                    "https://example.com/privacy",
                    listOf(Consent("I accept the", Consent.Link("terms", "https://example.com/terms"), null), Consent("I am over 18", null, null)),
                ),
            ),
        ),
    )

    @Test
    fun `placing the order needs every consent`() {
        val viewModel = viewModel()
        // With nothing checked, accepting marks the view invalid and emits no result.
        viewModel.acceptAll()
        assertTrue(viewModel.viewValue.invalidState)
        assertEquals(null, viewModel.stateFlow.value.getContentIfNotHandled())

        // Indexes follow the consent list, and checking both also checks the agree-to-all item.
        viewModel.updateItemChecked(true, 0)
        viewModel.updateItemChecked(true, 1)
        assertTrue(viewModel.viewValue.agreeToAllConsent.checked)
        viewModel.acceptAll()
        // With both consents checked, the same call emits Accepted.
        assertEquals(ConsentResult.Accepted, viewModel.stateFlow.value.getContentIfNotHandled())
    }

    @Test
    fun `closing the sheet sends close`() {
        val viewModel = viewModel()
        // showError emits Close.
        viewModel.showError()
        assertEquals(ConsentResult.Close, viewModel.stateFlow.value.getContentIfNotHandled())
    }
}
