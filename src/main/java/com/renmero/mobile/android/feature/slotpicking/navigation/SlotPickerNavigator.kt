/*
 * Navigator for the slot picker: it takes only SlotPickerParams routes and starts the activity
 * through SlotPickerLauncher, from the activity the route carries.
 */
package com.renmero.mobile.android.feature.slotpicking.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.slot.slotpicking.navigation.SlotPickerParams
import javax.inject.Inject

class SlotPickerNavigator @Inject constructor(
    private val launcher: SlotPickerLauncher
) : Navigator {
    override fun navigate(route: Navigator.Route) {
        // Any other route type throws IllegalArgumentException.
        require(route is SlotPickerParams) { "This navigator requires SlotPickerParams" }
        launcher.start(route.activity, route)
    }
}
