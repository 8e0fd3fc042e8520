package com.renmero.mobile.android.feature.deliverypass.ui

/** The one-shot actions of the delivery pass screen, as the view model posts them. */
sealed interface DeliveryPassAction {

    /** A pass was taken: the user goes back to the home screen. */
    data object DeliveryPassGotoHomeScreen : DeliveryPassAction
}
