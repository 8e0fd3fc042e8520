/*
 * Implements RefundNavigator by showing the refund request screen inside a modal bottom sheet,
 * with a one-route navigation graph that receives the order id. RefundScreen only forwards to the
 * composable sheet, using the composer it was given. The sheet state and coroutine scope are
 * remembered once and shared by the sheet and by the screen's callbacks. That sharing lets each
 * callback animate the sheet closed before it reports a result. Whether the sheet is shown follows
 * isVisible, and a dismiss request from the sheet itself calls onDismissed directly, without that
 * hide step.
 */
package com.renmero.mobile.android.feature.refund.navigation

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.compose.rememberNavController

import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.feature.refund.ui.composable.RefundRequestScreen
import com.renmero.mobile.android.lib.refund.navigation.RefundNavigator
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel

import kotlinx.coroutines.launch
import javax.inject.Inject

internal class CreateRefundRequestBottomSheetLauncherImpl @Inject constructor() : RefundNavigator {
    // The interface is in compiled form (explicit composer): its call runs the sheet below with
    // the caller's composer.
    override fun RefundScreen(
        isVisible: Boolean,
        orderId: String,
        onDismissed: () -> Unit,
        onRefundConfirmed: (RefundDurationModel) -> Unit,
        onRefundCanceled: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Wraps the sheet in a composable lambda so it can be run with the composer and change
        // flags that this method received.
        val content: @Composable () -> Unit = {
            CreateRefundRequestBottomSheet(isVisible, orderId, onDismissed, onRefundConfirmed, onRefundCanceled)
        }
        BridgeLambdas.cast<Function2<Composer, Int, Unit>>(content).invoke(composer, changed or 1)
    }

    @Composable
    fun CreateRefundRequestBottomSheet(
        isVisible: Boolean,
        orderId: String,
        onDismissed: () -> Unit,
        onRefundConfirmed: (RefundDurationModel) -> Unit,
        onRefundCanceled: (String) -> Unit,
    ) {
        // Skipping the partially expanded state makes the sheet open straight to full height, with
        // no half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This scope belongs to this composition, so hide jobs launched from the callbacks are
        // cancelled if the sheet leaves composition.
        val scope = rememberCoroutineScope()

        BottomSheet(
            sheetState = sheetState,
            isVisible = isVisible,
            coroutineScope = scope,
            onDismissRequest = onDismissed,
            showDragHandle = false,
            peekHeight = Dp.Unspecified,
        ) {
            // The controller is created inside the sheet content, so its back stack lasts only
            // while that content stays composed.
            val navHostController = rememberNavController()
            NavHost(
                navController = navHostController,
                startDestination = "refundRequest/{orderId}",
            ) {
                composable(
                    route = "refundRequest/{orderId}",
                    arguments = listOf(
                        navArgument("orderId") {
                            type = NavType.StringType
                            // The default is taken from this call's parameter: an orderId of "A1"
                            // gives the screen an orderId argument of "A1".
                            defaultValue = orderId
                        },
                    ),
                ) {
                    // Each callback hides the sheet first, then reports the result
                    RefundRequestScreen(
                        onExitWithoutSave = {
                            scope.launch {
                                // hide() suspends until the closing animation ends, so onDismissed
                                // runs only after that; if the scope is cancelled first, the
                                // callback is never reached.
                                sheetState.hide()
                                onDismissed()
                            }
                        },
                        onRefundConfirmed = { reviewTime ->
                            scope.launch {
                                // The review time is passed on only after the sheet has finished
                                // hiding.
                                sheetState.hide()
                                onRefundConfirmed(reviewTime)
                            }
                        },
                        onRefundCanceled = { causeMessage ->
                            scope.launch {
                                // The cause message is passed on only after the sheet has finished
                                // hiding.
                                sheetState.hide()
                                onRefundCanceled(causeMessage)
                            }
                        },
                    )
                }
            }
        }
    }
}
