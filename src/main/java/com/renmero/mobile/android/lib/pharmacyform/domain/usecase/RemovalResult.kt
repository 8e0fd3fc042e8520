/*
 * Closed set of outcomes for removing a pharmacy product: success, an ineligible checkout group
 * type, or a captured throwable.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.usecase

sealed class RemovalResult {

    object Success : RemovalResult()

    data class NotEligibleForCheckout(val checkoutGroupType: String) : RemovalResult()

    data class Error(val throwable: Throwable) : RemovalResult()
}
