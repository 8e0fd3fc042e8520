/*
 * Turns the one-shot effects from a view model's event flow into platform actions: going back,
 * asking for a runtime permission, or opening settings and finishing the current activity. The
 * state is collected with the lifecycle, and each new EventState restarts a single LaunchedEffect
 * that takes its content once and dispatches on the effect type. The permission launcher is
 * created during composition so the effect can hand it to the permission requester.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import com.renmero.mobile.android.lib.settings.navigation.SettingsNavigation
import kotlinx.coroutines.flow.StateFlow

/**
 * Consumes the one-shot effects from [eventStateFlow] and applies them: navigating back,
 * requesting a permission, or opening the settings screen.
 */
@Composable
fun NotificationsIncentiveEventEffect(
    eventStateFlow: StateFlow<EventState<IncentiveEffect?>>,
    permissionHandler: PermissionRequester,
    onPermissionResult: (Boolean) -> Unit,
    onPermissionAlreadyGranted: () -> Unit,
    navigator: Navigator,
    requireActivity: () -> Activity,
) {
    // Collection follows the lifecycle, so effects emitted while the screen is stopped are applied
    // once it is started again.
    val eventState by eventStateFlow.collectAsStateWithLifecycle()

    // This can be null, and then Close does nothing because of the safe calls below.
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    val context = LocalContext.current

    // The launcher must be registered during composition, not inside the effect; the grant result
    // goes straight to onPermissionResult.
    val permissionActivityLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onPermissionResult)

    LaunchedEffect(eventState) {
        // When no content is returned, as with the initial EventState(null), the effect ends
        // without acting.
        val incentiveEffect = eventState.getContentIfNotHandled() ?: return@LaunchedEffect
        when (incentiveEffect) {
            IncentiveEffect.Close -> {
                onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
            }
            is IncentiveEffect.RequestPermission -> {
                // The requester gets both the launcher and the already-granted callback, and it
                // decides which one is used.
                permissionHandler.launchPermissionRequest(
                    context,
                    incentiveEffect.permission,
                    permissionActivityLauncher,
                    onPermissionAlreadyGranted,
                )
            }
            is IncentiveEffect.OpenSettings -> {
                val activity = requireActivity()
                navigator.navigate(SettingsNavigation.Authentication(activity = activity, section = incentiveEffect.section))
                // The activity is finished right after navigating, so the incentive screen does
                // not stay beneath settings.
                activity.finish()
            }
        }
    }
}
