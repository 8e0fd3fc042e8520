/*
 * Closed set of outcomes a caller can branch on exhaustively: one variant carries an AddressFlow,
 * the other four are data-free singleton objects.
 */
package com.renmero.mobile.android.feature.addresslist.delivery

import com.renmero.mobile.android.lib.address.domain.AddressFlow

sealed class OneTrustResponseDto {
    data class ShowAddressWithFlow(val addressFlow: AddressFlow) : OneTrustResponseDto()
    object AlreadyApplied : OneTrustResponseDto()
    object Companion : OneTrustResponseDto()
    object Culture : OneTrustResponseDto()
    object Back : OneTrustResponseDto()
}
