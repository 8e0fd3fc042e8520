package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add

/**
 * The defaults give a state that is not loading, has no error or dialog, and has an empty form.
 */
data class UniversalAddressFormState(
    val loading: Boolean = false,
    val error: String? = null,
    val showOnDialog: String? = null,
    val form: List<FormElement> = emptyList(),
)
