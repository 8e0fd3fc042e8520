/*
 * Declares a closed set of checkout order confirmation events. Every case is a payload-free
 * singleton, so a `when` over the type can be exhaustive without an else branch.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel

sealed class CheckoutOrderConfirmationEvent {

    object ShowInAppReview : CheckoutOrderConfirmationEvent()

    object RequestOrderEdit : CheckoutOrderConfirmationEvent()

    object StartOrderEdit : CheckoutOrderConfirmationEvent()

    object OrderEditError : CheckoutOrderConfirmationEvent()

    object ShowOrderEditDialog : CheckoutOrderConfirmationEvent()

    object ContinueEditOrderDialog : CheckoutOrderConfirmationEvent()

    object ShowNotificationsPermissionRequest : CheckoutOrderConfirmationEvent()
}
