/*
 * Holds one immutable snapshot of the confirmation screen: loading flag, optional dialog message
 * and form fields.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation

import com.renmero.mobile.android.core.ui.SelectionState as Field

data class UniversalAddressConfirmationState(
    val loading: Boolean = false,
    val showOnDialog: String? = null,
    val fields: List<Field> = emptyList()
)
