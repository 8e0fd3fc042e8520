/*
 * Forwards OrdersToAuthenticationNavigationParams to AuthenticationFragmentLauncher, passing the
 * onCancelPopTo value and then the host fragment. The launcher is supplied directly through a
 * constructor without an @Inject annotation.
 */
package com.renmero.mobile.android.feature.order.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.auth.navigation.AuthenticationFragmentLauncher

class OrdersToAuthenticationNavigator(
    private val authenticationFragmentLauncher: AuthenticationFragmentLauncher
) : Navigator {
    override fun navigate(params: Navigator.Route) {
        when (params) {
            is OrdersToAuthenticationNavigationParams -> {
                authenticationFragmentLauncher.openAuthentication(
                    params.onCancelPopTo,
                    params.fragment
                )
            }
            else -> {
                // Any other route type throws IllegalArgumentException, so nothing is opened.
                throw IllegalArgumentException("This navigator requires OrdersToAuthenticationNavigationParams")
            }
        }
    }
}
