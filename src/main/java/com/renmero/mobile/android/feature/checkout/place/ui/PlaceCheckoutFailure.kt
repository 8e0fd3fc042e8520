/*
 * Lists the ways placing a checkout can fail as one sealed hierarchy, so a when over it can be
 * exhaustive. Seven cases are singletons with no payload, and two carry data.
 */
package com.renmero.mobile.android.feature.checkout.place.ui

import com.renmero.mobile.android.core.util.archcomponents.Event

sealed class PlaceCheckoutFailure {
    data class UnableToFinalizeCheckout(val event: Event<String>) : PlaceCheckoutFailure()
    /**
     * checkoutGroupType is nullable, so code that handles this case must cope with a failure that
     * has no group type.
     */
    data class MinSpendNotReached(val checkoutGroupType: String?) : PlaceCheckoutFailure()
    data object CheckoutTimeRestrictionsUnsatisfied : PlaceCheckoutFailure()
    data object CartTimeRestrictionsUnsatisfied : PlaceCheckoutFailure()
    data object SlotNotDeliverable : PlaceCheckoutFailure()
    data object BraintreeCheckoutError : PlaceCheckoutFailure()
    data object GiftCardValidationError : PlaceCheckoutFailure()
    data object CheckoutCancelled : PlaceCheckoutFailure()
    data object OrderPossiblyPlaced : PlaceCheckoutFailure()
}
