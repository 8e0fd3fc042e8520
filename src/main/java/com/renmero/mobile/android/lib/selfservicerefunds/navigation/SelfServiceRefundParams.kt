package com.renmero.mobile.android.lib.selfservicerefunds.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Navigation parameters for the Self Service Refund feature
 *
 * @property fragment a calling fragment
 * @property url the refund url
 */
class SelfServiceRefundParams(val fragment: Fragment, val url: String) : Navigator.Route {
    /**
     * Holds the calling Fragment, so keep these params no longer than that fragment.
     */
    override val destination: Navigator.Destination = SelfServiceRefundRoute
}
