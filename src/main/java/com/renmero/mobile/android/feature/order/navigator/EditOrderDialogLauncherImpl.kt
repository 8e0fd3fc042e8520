/*
 * Shows the edit-order dialog by adding a newly created dialog fragment to the fragment manager
 * carried in the params, under the tag the params supply.
 */
package com.renmero.mobile.android.feature.order.navigator

import com.renmero.mobile.android.feature.orderdetails.navigation.EditOrderDialogLauncher
import com.renmero.mobile.android.feature.orderdetails.ui.EditOrderDialogFragment
import com.renmero.mobile.android.lib.orderdetails.navigation.EditOrderDialogParams

class EditOrderDialogLauncherImpl(
    private val orderDialogFragmentFactory: EditOrderDialogFragment.Factory
) : EditOrderDialogLauncher {
    override fun openEditOrderDialog(params: EditOrderDialogParams) {
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // that the dialog may be missing after a state restore.
        params.fragmentManager
            .beginTransaction()
            .add(orderDialogFragmentFactory.create(), params.tag)
            .commitAllowingStateLoss()
    }
}
