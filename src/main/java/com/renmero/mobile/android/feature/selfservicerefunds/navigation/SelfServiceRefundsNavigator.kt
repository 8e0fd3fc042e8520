/*
 * Adapts the generic Navigator to the refunds launcher by passing the route's fragment and url on.
 */
package com.renmero.mobile.android.feature.selfservicerefunds.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.selfservicerefunds.navigation.SelfServiceRefundParams

class SelfServiceRefundsNavigator(
    private val launcher: SelfServiceRefundsLauncher
) : Navigator {
    override fun navigate(params: Navigator.Route) {
        // Any other route type throws IllegalArgumentException.
        require(params is SelfServiceRefundParams) { "This navigator requires SelfServiceRefundParams" }
        launcher.startRefunds(params.fragment, params.url)
    }
}
