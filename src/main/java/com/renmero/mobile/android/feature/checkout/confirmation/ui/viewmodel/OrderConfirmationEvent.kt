/*
 * Declares a closed set of order confirmation events. All cases but one are payload-free
 * singletons.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel

import java.util.UUID

sealed class OrderConfirmationEvent {

    object ShowInAppReview : OrderConfirmationEvent()

    object StartOrderEdit : OrderConfirmationEvent()

    object OrderEditError : OrderConfirmationEvent()

    /**
     * Being a data class, two instances with the same pageViewId are equal, and the id may be
     * null.
     */
    data class LaunchSearch(val pageViewId: UUID?) : OrderConfirmationEvent()

    object ShowOrderEditDialog : OrderConfirmationEvent()

    object ShowNotificationsPermissionRequest : OrderConfirmationEvent()

    object ViewOrder : OrderConfirmationEvent()
}
