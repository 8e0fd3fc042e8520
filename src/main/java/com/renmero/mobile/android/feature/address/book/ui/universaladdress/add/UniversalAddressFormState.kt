/*
 * Immutable screen state for the address form; a null error or dialog message means nothing is
 * shown.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add

import com.renmero.mobile.android.core.ui.SelectionState as FormElement

data class UniversalAddressFormState(
    val loading: Boolean = false,
    val error: String? = null,
    val showOnDialog: String? = null,
    val form: List<FormElement> = emptyList(),
)
