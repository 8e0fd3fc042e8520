/*
 * Immutable screen state that the ViewModel changes only through copy. Its error fields hold Int
 * resource ids.
 */
package com.renmero.mobile.android.feature.address.delivery.ui

data class AddAddressViewState(
    val selectedAddressName: String = "",
    val candidateId: String,
    val additionalInfo: String = "",
    val addressNickname: String = "",
    val additionalInfoVisible: Boolean,
    val loading: Boolean = false,
    val errorMessageRes: Int? = null,
    val addressFieldErrors: List<Int> = emptyList(),
)
