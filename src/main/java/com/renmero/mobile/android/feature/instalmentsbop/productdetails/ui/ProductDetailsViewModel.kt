/*
 * Holds the instalment plans passed in through navigation arguments and exposes them as read-only
 * UI state for the payment-options screen. Link taps from the screen become events on a shared
 * flow for a collector to act on.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter
import com.renmero.mobile.android.lib.config.model.ConfigModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class ProductDetailsViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    val financingPlansFormatter: InstalmentFormatter,
    val config: ConfigModel,
) : ViewModel() {
    /**
     * Throws if no plans are stored under "data", so the screen cannot open without them.
     */
    private val instalmentsData: FinancingPlans = requireNotNull(savedStateHandle.get<FinancingPlans>("data"))
    private val mutableUiState = MutableStateFlow(ProductDetailsUiState(instalmentsData = instalmentsData))
    val uiState = mutableUiState
        .asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is lost.
     */
    private val events = MutableSharedFlow<ProductDetailsEvent>()
    val eventsFlow = events.asSharedFlow()

    fun onLinkTextClicked(linkUrl: String?) {
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.LinkTextClickedEvent(linkUrl))
        }
    }
}
