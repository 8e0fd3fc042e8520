/*
 * Exposes the deliverability flag from navigation state to the not-found screen, treating a
 * missing value as deliverable.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddressDeliverableViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val addressDeliverable: Boolean =
        savedStateHandle["isAddressDeliverable"] ?: true

    val isAddressDeliverable
        get() = addressDeliverable
}
