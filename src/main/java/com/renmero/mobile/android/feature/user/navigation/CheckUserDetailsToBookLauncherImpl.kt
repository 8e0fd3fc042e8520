/*
 * Turns launch params into a start of the user-details activity, passing the checkout-walk flag,
 * shipping group and order-edit flag one by one to its start helper, which packs them into intent
 * extras.
 */
package com.renmero.mobile.android.feature.user.navigation

import android.app.Activity
import com.renmero.mobile.android.feature.user.ui.CheckUserDetailsToBookActivity
import com.renmero.mobile.android.lib.user.navigation.CheckUserDetailsToBookLauncher
import com.renmero.mobile.android.lib.user.navigation.CheckUserDetailsToBookParams

class CheckUserDetailsToBookLauncherImpl : CheckUserDetailsToBookLauncher {
    override fun launch(activity: Activity, params: CheckUserDetailsToBookParams) {
        CheckUserDetailsToBookActivity.start(
            fromActivity = activity,
            checkoutWalk = params.checkoutWalk,
            shippingGroup = params.shippingGroup,
            isEditingOrder = params.isEditingOrder,
        )
    }
}
