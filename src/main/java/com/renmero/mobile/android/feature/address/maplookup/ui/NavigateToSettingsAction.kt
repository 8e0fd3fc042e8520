/*
 * Exposes the view model's navigate-to-settings click handler as a no-argument function.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class NavigateToSettingsAction(private val receiver: AddressLookupViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.onNavigateToSettingsClicked()
    }
}
