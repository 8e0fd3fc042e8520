/*
 * Route that opens the store selector, optionally carrying a result launcher and host activity;
 * its destination always resolves to StoreSelectorNavigationTarget.INSTANCE.
 */
package com.renmero.mobile.android.lib.storeselector.domain.navigation

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import com.renmero.mobile.android.core.common.navigation.Navigator

data class StoreSelectorParams(
    val launcher: ActivityResultLauncher<*>? = null,
    val activity: Activity? = null
) : Navigator.Route {

    override val destination: Navigator.Destination
        get() = StoreSelectorNavigationTarget.INSTANCE
}
