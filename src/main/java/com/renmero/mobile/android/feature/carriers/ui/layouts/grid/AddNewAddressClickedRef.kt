/*
 * Wraps the address-selection view model as a no-argument function value; each call forwards
 * straight to onAddNewAddressClicked.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel

@Suppress("FunctionName", "FunctionNaming")
private class AddNewAddressClickedRef(
    private val viewModel: DeliveryAddressSelectViewModel,
) : () -> Unit {
    override operator fun invoke() {
        return viewModel.onAddNewAddressClicked()
    }
}
