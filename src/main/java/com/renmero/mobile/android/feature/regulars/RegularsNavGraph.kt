/*
 * Builds the regulars navigation graph. The main screen is the start destination, and the
 * how-regulars-work screen opens as a modal bottom sheet over it. One bottom sheet navigator is
 * shared by the nav controller and the sheet layout, so sheet destinations draw inside that
 * layout.
 */
package com.renmero.mobile.android.feature.regulars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.feature.regulars.mainscreen.ui.regularsScreenEntry
import com.renmero.mobile.android.feature.regulars.noregulars.ui.HowRegularsWorkScreenKt
import com.stefanoq21.material3.navigation.ModalBottomSheetLayout
import com.stefanoq21.material3.navigation.bottomSheet
import com.stefanoq21.material3.navigation.rememberBottomSheetNavigator

@Composable
fun RegularsNavGraph(onBack: () -> Unit) {
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // The controller is created with the bottom sheet navigator so that bottomSheet destinations
    // are routed to it.
    val navController = rememberNavController(bottomSheetNavigator)
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        dragHandle = null,
    ) {
        NavHost(
            navController = navController,
            startDestination = RegularsDestinations.Main,
        ) {
            composable<RegularsDestinations.Main> {
                regularsScreenEntry(
                    navigate = navController::navigate,
                    onBack = onBack,
                )
            }
            bottomSheet<RegularsDestinations.HowRegularsWork> {
                HowRegularsWorkScreenKt.HowRegularsWorkScreen(r.of(currentComposer), 0)
            }
        }
    }
}
