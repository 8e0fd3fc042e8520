/*
 * Shows a refund bottom sheet for one product as the only destination of its own navigation graph.
 * The nav host wraps the sheet so that finishing pops that graph before the caller's callback
 * runs. The sheet builds a view model from the product id, hides and finishes on its Exit action,
 * and passes comment edits to the view model. The modal part draws the main page with
 * notifications on top and sends back presses and dismiss requests to the listener's
 * onBackClicked.
 */
package com.renmero.mobile.android.feature.refund.ui.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.StateFlow
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.ui.utils.TextRestoreSyncEffect
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.refund.ui.model.RefundBottomSheetFlags
import com.renmero.mobile.android.feature.refund.ui.model.RefundDetailsAction
import com.renmero.mobile.android.feature.refund.ui.model.RefundDetailsListener
import com.renmero.mobile.android.feature.refund.ui.viewmodel.ProductRefundViewModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
private fun RefundBottomSheet(productId: String, onFinish: () -> Unit) {
    // Skipping the partially expanded state leaves only hidden and expanded, so show() opens the
    // sheet fully.
    val scaffoldState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The assisted factory receives the product id when the view model is first created for this
    // screen.
    val viewModel = hiltViewModel<ProductRefundViewModel, ProductRefundViewModel.ViewModelFactory> { factory ->
        factory.create(
            productId
        )
    }

    // Keyed on the view model, so collection restarts only if a different instance is returned.
    LaunchedEffect(viewModel) {
        (viewModel.actions as StateFlow<EventState<*>>).collect {
            when (it.getContentIfNotHandled()) {
                is RefundDetailsAction.Exit -> {
                    // hide() suspends until the closing animation ends, so onFinish runs after the
                    // sheet is gone.
                    scaffoldState.hide()
                    onFinish()
                }

                else -> Unit
            }
        }
    }

    OspThemeContent {
        // Nothing is drawn while the state is still null.
        viewModel.state.collectAsStateWithLifecycle().value?.let { state ->
            val commentState = rememberTextFieldState(initialText = state.comment)
            TextChangeEffect(commentState, viewModel::onCommentChanged)
            TextRestoreSyncEffect(commentState, state.comment, viewModel::onCommentChanged)

            RefundBottomSheetModal(
                state.requestPage,
                scaffoldState,
                viewModel,
                viewModel.notificationObservable,
                commentState = commentState
            )

            // Bring the sheet up whenever it is still hidden
            LaunchedEffect(scaffoldState.targetValue) {
                // Reruns whenever the target changes, and raises the sheet while it is settled
                // hidden, which is the case when it first appears.
                if (scaffoldState.currentValue == SheetValue.Hidden) {
                    scaffoldState.show()
                }
            }
            // Finish once the sheet has settled in the hidden state
            LaunchedEffect(scaffoldState.currentValue) {
                // Both values must be Hidden, so this does not fire while the sheet is still
                // animating toward another state.
                if (
                    scaffoldState.currentValue == SheetValue.Hidden &&
                    scaffoldState.targetValue == SheetValue.Hidden
                ) {
                    onFinish()
                }
            }
        }
    }
}

@Composable
private fun RefundBottomSheetModal(
    flags: RefundBottomSheetFlags,
    scaffoldState: SheetState,
    listener: RefundDetailsListener = RefundDetailsListener.ListenerHolder.NONE,
    viewHolder: NotificationHandler? = null,
    commentState: TextFieldState,
) {
    // Remembered per listener so the dismiss callback keeps the same identity across
    // recompositions.
    val dismiss = remember(listener) { { listener.onBackClicked() } }

    BottomSheet(
        sheetState = scaffoldState,
        true,
        modifier = Modifier.statusBarsPadding(),
        onDismissRequest = dismiss,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The system back gesture inside the sheet goes to the same handler as a dismiss
            // request.
            BackHandler(onBack = listener::onBackClicked)

            RefundBottomSheetMainPage(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SaltTheme.colors.background),
                refundModel = flags,
                refundDetailsListener = listener,
                commentState = commentState,
            )

            // Declared after the main page, so the Box draws it on top, centered.
            BottomSheetNotification(
                viewHolder = viewHolder,
            )
        }
    }
}

@Composable
fun RefundBottomSheetNavHost(productId: String, onFinish: () -> Unit) {
    val navController = rememberNavController()
    val modalRoute = "modal"
    NavHost(
        navController = navController,
        startDestination = modalRoute
    ) {
        // The single route means the graph holds just this sheet.
        composable(modalRoute) {
            RefundBottomSheet(productId) {
                // Pops the route first, then hands control back to the caller.
                navController.popBackStack()
                onFinish()
            }
        }
    }
}
