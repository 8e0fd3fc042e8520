/*
 * Connects the settings list screen to SettingsViewModel. On every resume the route starts
 * observing and tracks a page view, then renders the list from the collected state. A separate
 * listener composable turns result-flow events into navigation and shows the bottom sheet when the
 * state asks for one. It also feeds the store chosen in a launched activity back into the view
 * model.
 */
package com.renmero.mobile.android.feature.settings.ui.view

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.settings.ui.DialogItem
import com.renmero.mobile.android.feature.settings.ui.SettingsNavigation
import com.renmero.mobile.android.feature.settings.ui.SettingsViewModel
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState

@Composable
internal fun SettingsListRoute(
    navigation: SettingsNavigation,
    storeOwner: () -> Fragment,
    bottomSheet: BottomSheetScreen,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    OspThemeContent {
        // This runs on each ON_RESUME, not only on first composition, so observing restarts and
        // the page view is tracked again whenever the screen returns to the foreground.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.startObserving()
            viewModel.trackMorePageView()
        }

        NavigationListener(
            viewModel = viewModel,
            navigation = navigation,
            bottomSheet = bottomSheet,
            storeOwner = storeOwner,
        )

        // With the by delegate, each recomposition reads the latest state, so items, content
        // block, style and loading flag always come from the same snapshot.
        val settingsUiState by viewModel.state.collectAsStateWithLifecycle()

        SettingsListScreenKt.SettingsListScreen(
            settingsUiState.items,
            settingsUiState.contentBlock,
            viewModel::handleUiEvent,
            viewModel::refreshContentBlock,
            settingsUiState.style,
            settingsUiState.isLoading,
            r.of(currentComposer),
            0,
        )
    }
}

@Composable
private fun NavigationListener(
    viewModel: SettingsViewModel,
    navigation: SettingsNavigation,
    bottomSheet: BottomSheetScreen,
    storeOwner: () -> Fragment,
) {
    // The header is resolved during composition because stringResource is composable and cannot be
    // called from the result callback, which runs later outside composition.
    val changeStoreHeader = stringResource(id = ResourceIds.change_store_header)

    val storeResult = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleStoreSelectionResult(result, viewModel, changeStoreHeader)
    }

    // Only a DialogItem.Clicked value leads to navigation; a null or any other value is ignored.
    val storeResultValue = viewModel.resultFlow.collectAsStateWithLifecycle().value.getContentIfNotHandled()

    (storeResultValue as? DialogItem.Clicked)?.let { event ->
        navigation.handleEvent(
            event = event,
            fragment = storeOwner(),
            storeSelectorResultLauncher = storeResult,
        )
    }

    val uiState = viewModel.state.collectAsStateWithLifecycle().value
    // A ShowSheet state renders the bottom sheet; every other state renders nothing.
    when (val bottomSheetState = uiState.bottomSheetState) {
        is BottomSheetState.ShowSheet -> {
            // Closing the sheet and selecting a proposition both refresh the tabs.
            bottomSheet.render(
                data = bottomSheetState,
                onSheetClosed = viewModel::refreshTabs,
                onPropositionSelected = { viewModel.refreshTabs() },
            )
        }
        else -> Unit
    }
}

// Passes the store chosen on the store selection screen to the view model.
private fun handleStoreSelectionResult(
    result: ActivityResult,
    viewModel: SettingsViewModel,
    changeStoreHeader: String,
) {
    // Results other than RESULT_OK, and OK results without a store id, are ignored. A missing
    // changed flag counts as false, so RESULT_OK with only RETURN_STORE_ID calls onStoreChanged
    // with storeHasChanged false.
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.getStringExtra("RETURN_STORE_ID")?.let { storeId ->
            val hasStoreChanged = result.data?.getBooleanExtra("RETURN_STORE_HAS_CHANGED", false) ?: false
            viewModel.onStoreChanged(
                storeID = storeId,
                storeHasChanged = hasStoreChanged,
                notificationMessage = changeStoreHeader,
            )
        }
    }
}
