/*
 * Holds the reservation modal's state in Compose mutable state, seeded from saved-state arguments
 * with the box unticked. Each checkbox change replaces the state with a copy and then writes the
 * inverse of the ticked flag to preferences as the cache setting.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData.Modal
import com.renmero.mobile.android.feature.checkout.summary.ui.model.ReservationState

@HiltViewModel
internal class ReservationModalViewModel @Inject constructor(private val preferences: AppPreferences, savedStateHandle: SavedStateHandle) :
    ViewModel() {

    private val reservationState = mutableStateOf(
        ReservationState(
            requireNotNull(savedStateHandle.get<Modal>("modal")) { "reservationModal cannot be null!" },
            requireNotNull(savedStateHandle.get<Boolean>("showCheckBox")) { "showCheckBox cannot be null!" },
            false,
        ),
    )

    fun getReservationState() = reservationState.value

    fun onCheckedChange(checked: Boolean) {
        // The state must be set before saving, because savePreference reads the current state
        // rather than the argument.
        setReservationState(getReservationState().copy(isChecked = checked))
        savePreference()
    }

    /**
     *  After the state is changed, it should be saved into preferences
     */
    fun savePreference() {
        // Ticked true gives setCacheEnabled(false); unticked gives true.
        preferences.setCacheEnabled(!getReservationState().isChecked)
    }

    fun setReservationState(value: ReservationState) {
        reservationState.value = value
    }
}
