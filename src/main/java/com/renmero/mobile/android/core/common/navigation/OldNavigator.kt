package com.renmero.mobile.android.core.common.navigation

import android.app.Activity
import androidx.fragment.app.Fragment

interface OldNavigator {

    fun navigate(params: NavigationParams)

    /**
     * A route with where it starts from (a fragment or an activity) and what the destination is
     * given: the callers pass it as [params] (read back as [arguments]) or as [data].
     */
    class NavigationParams(
        val route: OldNavigationRoute,
        val fragment: Fragment? = null,
        val activity: Activity? = null,
        val params: Any? = null,
        val data: Any? = null,
    ) {
        val arguments: Any?
            get() = params
    }
}
