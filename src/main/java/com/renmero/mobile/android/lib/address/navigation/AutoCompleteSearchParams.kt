/*
 * Route for an autocomplete search from an Activity, carrying the address source kind and a
 * required result launcher.
 */
package com.renmero.mobile.android.lib.address.navigation

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.common.navigation.Navigator

data class AutoCompleteSearchParams(
    val autocompleteType: AddressSource,
    val activity: Activity,
    val resultLauncher: ActivityResultLauncher<*>
) : Navigator.Route {
    /**
     * The destination is the same whatever the autocompleteType.
     */
    override val destination = EditAddressDestination.INSTANCE

    companion object
}
