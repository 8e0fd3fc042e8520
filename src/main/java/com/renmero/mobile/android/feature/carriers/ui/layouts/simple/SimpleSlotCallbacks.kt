/*
 * Defines the single callback for the simple slot layout: an address-change click.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple

internal interface SimpleSlotCallbacks {
    fun onAddressChangeClicked()
}
