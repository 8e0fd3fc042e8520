/*
 * Keeps a selected tab index and the NavController's current route in step, in both directions.
 * One effect reports navigation-driven route changes back as an index through onTabSwitch. The
 * other navigates when the index changes, saving and restoring each tab's back stack.
 */
package com.renmero.mobile.android.core.ui.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
fun TabSwitchEffect(
    navController: NavController,
    routes: List<String>,
    index: Int,
    onTabSwitch: (Int) -> Unit
) {
    val backStackEntry = navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry.value?.destination?.route

    // Maps the route to its tab, e.g. routes ["home","search"], index 0, route "search" gives
    // onTabSwitch(1); unknown routes (indexOf -1) are ignored.
    LaunchedEffect(currentRoute) {
        if (currentRoute != null) {
            val newIndex = routes.indexOf(currentRoute)
            if (newIndex != -1 && newIndex != index) {
                onTabSwitch(newIndex)
            }
        }
    }

    LaunchedEffect(index) {
        // index must lie within routes, or this throws.
        val targetRoute = routes[index]
        if (currentRoute != null && currentRoute != targetRoute) {
            // Pops the outgoing tab with saveState so its back stack can come back later through
            // restoreState.
            navController.popBackStack(route = currentRoute, inclusive = true, saveState = true)
        }
        if (currentRoute != targetRoute) {
            navController.navigate(targetRoute) {
                // Clearing up to and including the start destination leaves only the target tab on
                // the stack.
                popUpTo(navController.graph.startDestinationId) {
                    inclusive = true
                }
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}
