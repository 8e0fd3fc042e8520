/*
 * Connects the environment-switching view model to its screen: state is collected and rendered by
 * SwitchEnvironmentContent, whose callbacks send user actions back to the view model. A separate
 * listener reads one-shot events and, on a restart event, passes the current activity to the view
 * model's navigate.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.navigation.ActivityNavigation
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.model.SwitchEnvironmentEvent

@Composable
fun SwitchEnvironmentRoute(viewModel: SwitchEnvironmentViewModel = hiltViewModel()) {
    // Collection pauses below the STARTED lifecycle state, so the screen receives no state updates
    // while it is not visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    SwitchEnvironmentListener(viewModel)
    SwitchEnvironmentContent(
        state = state,
        onEnvironmentSelected = viewModel::onEnvironmentClicked,
        onConfirm = viewModel::onConfirmRestart,
        onCancel = viewModel::onRetry,
        onDismiss = viewModel::clearRestartProposal,
    )
}

@Composable
internal fun SwitchEnvironmentListener(viewModel: SwitchEnvironmentViewModel) {
    val event by viewModel.actions.collectAsStateWithLifecycle()

    // Only Restart and null have branches; any other content is ignored.
    when ((event as EventState<*>).getContentIfNotHandled()) {
        is SwitchEnvironmentEvent.Restart -> {
            // Without a hosting activity there is nothing to restart.
            val activity = LocalActivity.current ?: return
            viewModel.navigate(ActivityNavigation(activity))
        }

        null -> Unit
    }
}
