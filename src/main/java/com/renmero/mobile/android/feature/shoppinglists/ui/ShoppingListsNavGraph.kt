/*
 * Hosts the shopping-lists navigation inside a modal bottom-sheet layout. A bottom-sheet navigator
 * is remembered and handed to the nav controller, so one controller serves two full screens, one
 * sheet and two dialogs. Every screen navigates or closes through callbacks that forward to that
 * same controller, and only the two full screens get the fragment supplier.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.feature.shoppinglists.ui.actions.ShoppingListActionsScreen
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.ShoppingListScreen
import com.renmero.mobile.android.feature.shoppinglists.ui.edit.CreateShoppingListScreen
import com.renmero.mobile.android.feature.shoppinglists.ui.edit.EditShoppingListScreen
import com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsScreen
import com.stefanoq21.material3.navigation.ModalBottomSheetLayout
import com.stefanoq21.material3.navigation.bottomSheet
import com.stefanoq21.material3.navigation.rememberBottomSheetNavigator

@Composable
fun ShoppingListsNavGraph(
    modifier: Modifier = Modifier,
    destinations: ShoppingListsDestinations = ShoppingListsRoute,
    owner: () -> Fragment,
) {
    // The sheet navigator has to be created before the controller, because it is passed into
    // rememberNavController and bottomSheet destinations rely on it.
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    // The same modifier is applied to both the sheet layout and the NavHost inside it.
    ModalBottomSheetLayout(bottomSheetNavigator, modifier) {
        NavHost(
            navController = navController,
            startDestination = destinations,
            modifier = modifier
        ) {
            registerDestinations(owner, navController)
        }
    }
}

/**
 * Entries are keyed by route type: composable entries replace the screen, bottomSheet entries open
 * in the sheet layout, and dialog entries show over the current content.
 */
private fun NavGraphBuilder.registerDestinations(
    owner: () -> Fragment,
    navController: NavHostController
) {
    // The owner lambda is passed through unchanged, so the fragment is fetched only when the
    // screen calls it, not when the graph is built.
    composable<ShoppingListsRoute> {
        ShoppingListsScreen(
            requireFragment = owner,
            onNavigate = { navController.navigate(it) }
        )
    }
    composable<ShoppingListDetailRoute> {
        ShoppingListScreen(
            requireFragment = owner,
            onNavigate = { navController.navigate(it) }
        )
    }
    // navigateUp on dismiss pops the sheet entry and returns to the screen beneath it.
    bottomSheet<ShoppingListActionsRoute> {
        ShoppingListActionsScreen(
            navigate = { navController.navigate(it) },
            onDismiss = { navController.navigateUp() }
        )
    }
    dialog<EditShoppingListRoute>(
        dialogProperties = DialogProperties()
    ) {
        EditShoppingListScreen(
            onDismiss = { navController.navigateUp() }
        ) {
            // Close the actions sheet together with the dialog, or just go up if it is not on the stack
            if (!navController.popBackStack<ShoppingListActionsRoute>(inclusive = true)) {
                navController.navigateUp()
            }
        }
    }
    dialog<CreateShoppingListRoute>(
        dialogProperties = DialogProperties()
    ) {
        CreateShoppingListScreen(
            onDismiss = { navController.navigateUp() }
        )
    }
}
