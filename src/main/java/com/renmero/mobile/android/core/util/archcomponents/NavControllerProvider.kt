package com.renmero.mobile.android.core.util.archcomponents

import androidx.navigation.NavController
import javax.inject.Inject

/** Hands out the NavController of the screen that set it, or null while none is set. */
class NavControllerProvider @Inject constructor() : () -> NavController? {

    var navController: NavController? = null

    override fun invoke(): NavController? = navController
}
