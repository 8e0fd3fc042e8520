/*
 * Hosts instant shop navigation inside the app theme. One controller drives both full screens and
 * bottom sheets: Home is a full screen and Loading is a sheet, and the caller picks which one
 * starts.
 */
package com.renmero.mobile.android.feature.instantshop.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.stefanoq21.material3.navigation.ModalBottomSheetLayout
import com.stefanoq21.material3.navigation.bottomSheet
import com.stefanoq21.material3.navigation.rememberBottomSheetNavigator

@Composable
internal fun InstantShopNavGraph(
    viewModel: InstantShopViewModel? = null,
    startDestination: InstantShopDestinations,
    detachedMode: Boolean,
) {
    OspThemeContent {
        val bottomSheetNavigator = rememberBottomSheetNavigator(true)
        // The controller is built around the sheet navigator so that bottomSheet destinations open
        // in the surrounding sheet layout.
        val navController = rememberNavController(bottomSheetNavigator)

        // The container and scrim are transparent and there is no drag handle, so only the sheet
        // destination's own content is visible.
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            containerColor = Color.Transparent,
            scrimColor = Color.Transparent,
            dragHandle = null,
        ) {
            NavHost(
                navController = navController,
                startDestination = startDestination,
            ) {
                // Home
                composable<InstantShopDestinations.Home> {
                    // A view model passed in by the caller wins; otherwise one is obtained from
                    // Hilt, scoped to this back stack entry.
                    val viewModel = viewModel ?: hiltViewModel<InstantShopViewModel>()
                    // The close button is shown only in detached mode, and any route the screen
                    // asks for is pushed on this controller.
                    InstantShopScreen(
                        viewModel = viewModel,
                        showCloseButton = detachedMode,
                        navigateTo = { route -> navController.navigate(route) },
                    )
                }

                // Loading
                bottomSheet<InstantShopDestinations.Loading> {
                    InstantShopLoadingScreen()
                }
            }
        }
    }
}
