/*
 * Holds the state of a terms-and-conditions consent screen and reports the user's decision. The
 * initial view value is mapped from the object stored under "termsAncConditions" in the saved
 * state. Checkbox changes replace viewValue through updateConsent. acceptAll and showError publish
 * one-shot results on stateFlow.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.checkout.summary.ui.mapper.CheckoutSummaryMapper
import com.renmero.mobile.android.feature.checkout.summary.ui.model.ConsentResult
import com.renmero.mobile.android.feature.checkout.summary.ui.model.ExtendedTaCState
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class TermsAndConditionsViewModel @Inject constructor(
    private val extendedTaCPresentationMapper: CheckoutSummaryMapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Construction throws IllegalStateException when the key is missing or holds null. The
     * misspelled key must match the one written by the caller.
     */
    var viewValue: ExtendedTaCState by mutableStateOf(
        savedStateHandle.get<ExtendedTermsAndConditions>("termsAncConditions")
            ?.mapTermsAndConditions()
            ?: error("terms and conditions cannot be null!")
    )
        private set

    /**
     * Starts with an empty event, so a collector's first value carries no result.
     */
    private val mutableState = MutableStateFlow(EventState<ConsentResult>(null))

    val stateFlow: StateFlow<EventState<ConsentResult>> = mutableState.asStateFlow()

    /**
     * The index is passed to updateConsent unchecked.
     */
    fun updateItemChecked(checked: Boolean, index: Int) {
        viewValue = viewValue.updateConsent(index, checked)
    }

    fun acceptAll() {
        // Only the agree-to-all entry's checked flag decides acceptance here. The individual
        // consents are not inspected.
        if (viewValue.agreeToAllConsent.checked) {
            mutableState.value = EventState(ConsentResult.Accepted)
            return
        }
        // Remember that accept-all was pressed before every consent was checked
        viewValue = viewValue.copy(
            invalidState = true,
        )
    }

    /**
     * Despite its name, this emits Close rather than an error value.
     */
    fun showError() {
        mutableState.value = EventState(ConsentResult.Close)
    }

    /**
     * The agree-to-all entry starts as the mapper's empty summary, and invalidState starts false.
     * gdprUrl becomes privacyUrl.
     */
    private fun ExtendedTermsAndConditions.mapTermsAndConditions() = ExtendedTaCState(
        agreeToAllConsent = extendedTaCPresentationMapper.createEmptySummary(),
        consents = extendedTaCPresentationMapper.mapToSummaries(consents),
        privacyUrl = gdprUrl,
        invalidState = false,
    )
}
