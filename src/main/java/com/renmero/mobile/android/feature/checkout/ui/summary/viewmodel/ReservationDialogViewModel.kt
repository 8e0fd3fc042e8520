/*
 * Stores whether the reservation dialog should be shown. The view model holds no state of its own
 * and writes each call straight to the injected PreferenceStore.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
@OpenForTesting
open class ReservationDialogViewModel @Inject constructor(
    private val preferences: PreferenceStore,
) : AutoClearViewModel() {

    open fun setShowDialog(showDialog: Boolean) {
        preferences.setShowReservationDialog(showDialog)
    }
}
