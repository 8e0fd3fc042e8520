package com.renmero.mobile.android.feature.carriers.ui

/**
 * Being sealed, its subclasses must stay in this package and module.
 */
sealed class CarrierBookSlotEvent {

}
