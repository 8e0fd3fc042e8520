/*
 * Wraps the view model's search-input click handler as a no-argument function.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class SearchInputAction(private val receiver: AddressLookupViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.onSearchInputClicked()
    }
}
