/*
 * Holds only whether the auth prompt is visible and exposes it as a read-only StateFlow that
 * starts hidden. hideAuth and showAuth are its only writers.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.feature.contactdetails.ui.contactdetails.model.ContactDetailsViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class ContactDetailsViewModel @Inject constructor() : ViewModel() {
    private val mutableViewState = MutableStateFlow(ContactDetailsViewState())
    val viewState: StateFlow<ContactDetailsViewState> = mutableViewState.asStateFlow()

    fun hideAuth() {
        // update applies the copy atomically, so concurrent calls cannot lose a write. Repeated
        // calls leave the state unchanged.
        mutableViewState.update { it.copy(isAuthVisible = false) }
    }

    fun showAuth() {
        mutableViewState.update { it.copy(isAuthVisible = true) }
    }
}
