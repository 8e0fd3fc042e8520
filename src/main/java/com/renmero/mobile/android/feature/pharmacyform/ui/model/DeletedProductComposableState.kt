/*
 * Product name plus loading and visibility flags; the defaults give an empty, hidden state.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.model

data class DeletedProductComposableState(
    val name: String = "",
    val isLoading: Boolean = false,
    val show: Boolean = false
)
