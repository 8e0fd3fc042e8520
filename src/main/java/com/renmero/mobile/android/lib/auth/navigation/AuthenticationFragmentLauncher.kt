package com.renmero.mobile.android.lib.auth.navigation

import androidx.fragment.app.Fragment

/**
 * Opens authentication from the given fragment; onCancelPopTo is the destination to pop back to
 * when the user cancels.
 */
interface AuthenticationFragmentLauncher {
    fun openAuthentication(onCancelPopTo: Int, fragment: Fragment)
}
