/*
 * Holds the address name and candidate id for the add-address screen, read from the activity's
 * saved state under the same keys its launcher uses.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddAddressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * checkNotNull throws IllegalStateException while the view model is built if either extra is
     * missing, for example when the activity was started without these extras.
     */
    val addressName: String = checkNotNull(savedStateHandle["_address_name"])
    val candidateId: String = checkNotNull(savedStateHandle["_candidate_id"])
}
