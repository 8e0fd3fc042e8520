/*
 * Holds one immutable snapshot of the billing form: the tabs, the visible fields, every field
 * instance by key, the chosen tab and the loading flag.
 */
package com.renmero.mobile.android.feature.address.billing.ui.model

import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.lib.address.domain.model.AddressSlotData

data class BillingAddressFormState(
    val tabs: List<AddressSlotData>,
    val fields: List<SelectionState>,
    val fieldInstances: Map<String, SelectionState>,
    val tabSelected: AddressSlotData = AddressSlotData.Individual,
    val isLoading: Boolean = false
)
