package com.renmero.mobile.android.core.util.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.logBreadcrumb
import timber.log.Timber

/**
 * Checks whether navigation may go ahead from the given fragment view.
 *
 * The id of the current destination is saved as a tag on the fragment view. Navigation is only
 * allowed while the saved id still matches the current destination, so a second navigation
 * fired from a screen that is already being left is skipped.
 */
fun NavController.isFragmentViewSafeToNavigate(fragmentView: View?): Boolean {
    // This is null when there is no current destination, and null then matches null.
    val destinationId: Int? = currentDestination?.id

    Timber.v("NavSafe: FragmentView ${if (fragmentView != null) "exists" else "is null"}.")

    val fragmentViewSavedId: Any? = fragmentView?.getTag(R.id.nav_safe_destination_id)

    Timber.v("NavSafe: Saved DestId ${if (fragmentViewSavedId != null) "exists" else "is null"}.")

    // The saved id, or the current one on first use, is compared with the current destination, and
    // the tag is always overwritten with the current id. Example: tag 5 while the current id is 7
    // returns false and stores 7.
    return with(fragmentViewSavedId ?: destinationId) {
        (destinationId.also {
            // update tag
            fragmentView?.setTag(R.id.nav_safe_destination_id, this)
        } == this).also {
            if (it) {
                Timber.d("NavSafe: OK.")
            } else {
                Timber.logBreadcrumb("NavSafe: Prevented invalid navigation exception: already navigating somewhere else!")
            }
        }
    }
}

/**
 * With no view, nothing is stored and the check returns true.
 */
fun NavController.isFragmentSafeToNavigate(fragment: Fragment): Boolean =
    isFragmentViewSafeToNavigate(fragment.view)

fun Fragment.resetNavigationSafety() {
    val fragmentView: View? = view
    Timber.v("NavSafe: resetting safety tag, FragmentView ${if (fragmentView != null) "exists" else "is null"}")
    // Clearing the tag makes the next check adopt the current destination and pass.
    fragmentView?.setTag(R.id.nav_safe_destination_id, null)
}

fun Fragment.navigateSafely(destinationId: Int) {
    findNavController().navigateSafely(this, destinationId)
}

fun NavController.navigateSafely(fragment: Fragment, action: Int) {
    if (isFragmentSafeToNavigate(fragment)) {
        navigate(action)
    }
}

fun NavController.navigateSafely(fragment: Fragment, action: NavDirections) {
    if (isFragmentSafeToNavigate(fragment)) {
        navigate(action)
    }
}

fun NavController.navigateSafely(fragment: Fragment, destinationId: Int, args: Bundle?) {
    if (isFragmentSafeToNavigate(fragment)) {
        navigate(destinationId, args)
    }
}

fun NavController.navigateSafely(fragment: Fragment, destinationId: Int, args: Bundle?, navOptions: NavOptions?) {
    if (isFragmentSafeToNavigate(fragment)) {
        navigate(destinationId, args, navOptions)
    }
}

/** The same checks for callers that name the class (Java, and Kotlin code that calls NavSafe.x). */
object NavSafe {

    @JvmStatic
    fun navigateSafely(navController: NavController, fragment: Fragment, destinationId: Int) =
        navController.navigateSafely(fragment, destinationId)

    @JvmStatic
    fun navigateSafely(navController: NavController, fragment: Fragment, destinationId: Int, args: Bundle?) =
        navController.navigateSafely(fragment, destinationId, args)

    @JvmStatic
    fun navigateSafely(
        navController: NavController,
        fragment: Fragment,
        destinationId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
    ) = navController.navigateSafely(fragment, destinationId, args, navOptions)

    @JvmStatic
    fun navigateSafelyWithArgs(navController: NavController, fragment: Fragment, destinationId: Int, args: Bundle?) =
        navController.navigateSafely(fragment, destinationId, args)

    @JvmStatic
    fun navigateSafelyWithOptions(
        navController: NavController,
        fragment: Fragment,
        destinationId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
    ) = navController.navigateSafely(fragment, destinationId, args, navOptions)

    @JvmStatic
    fun navigateSafelyFromFragment(fragment: Fragment, destinationId: Int) = fragment.navigateSafely(destinationId)

    /** Navigates once the check passes, like [navigateSafely]. */
    @JvmStatic
    fun navigate(navController: NavController, fragment: Fragment, destinationId: Int, args: Bundle?) =
        navController.navigateSafely(fragment, destinationId, args)

    @JvmStatic
    fun navigate(
        navController: NavController,
        fragment: Fragment,
        destinationId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
    ) = navController.navigateSafely(fragment, destinationId, args, navOptions)

    @JvmStatic
    fun navigateWithOptions(
        navController: NavController,
        fragment: Fragment,
        destinationId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
    ) = navController.navigateSafely(fragment, destinationId, args, navOptions)

    /**
     * Clears the saved destination of the fragment shown in [navHost] (or of the host itself), so
     * that a navigation coming from outside, such as a new intent, is not taken for a second one.
     */
    @JvmStatic
    fun prepareForNavigation(navHost: NavHostFragment) {
        (navHost.childFragmentManager.primaryNavigationFragment ?: navHost).resetNavigationSafety()
    }
}
