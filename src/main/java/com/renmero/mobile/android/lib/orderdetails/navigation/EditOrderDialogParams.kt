package com.renmero.mobile.android.lib.orderdetails.navigation

import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Route to the edit-order dialog: the dialog is added to [fragmentManager] under [tag].
 */
data class EditOrderDialogParams(
    val fragmentManager: FragmentManager,
    val tag: String,
) : Navigator.Route {
    override val destination: Navigator.Destination
        get() = EditOrderDialogRoute
}
