/*
 * Reads the slot confirmation arguments once, when the view model is created, from the saved state
 * that holds the activity's intent extras.
 */
package com.renmero.mobile.android.feature.slotconfirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationFragmentArgs

class SlotHostViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val params = SlotConfirmationFragmentArgs.fromSavedStateHandle(savedStateHandle)
}
