/*
 * Closed throwable error hierarchy whose only case is IncorrectTaxNumber.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.model

sealed class DeliveryAddressError : Throwable() {
    data object IncorrectTaxNumber : DeliveryAddressError()
}
