/*
 * Shows delivery options in a full-height modal bottom sheet backed by DeliveryOptionsViewModel.
 * The model-based overload returns early when SlotStatusKt.hasNoStatus(model) is true. Otherwise
 * it builds the view model through its Hilt factory, pushes the model's data into it from a
 * RetainedEffect, and renders the view-model overload inside DismissReportProvider. That overload
 * collects view state and one-shot actions, routes Success and Failure results to the caller's
 * callbacks, and draws a progress indicator while loading.
 */
@file:JvmName("DeliveryOptionsModalBottomSheetKt")

package com.renmero.mobile.android.feature.carriers.ui.bottomsheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.retain.RetainedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ui.DismissReportProvider
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.ui.utils.SyncTextFieldState
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal
import com.renmero.mobile.android.lib.slot.ui.model.SlotStatusKt
import com.renmero.mobile.android.lib.slot.ui.model.StatusAnalyticsKt
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeliveryOptionsModalBottomSheet(
    viewModel: DeliveryOptionsViewModel,
    onDialogConfirmed: (DeliveryOptions) -> Unit,
    onSheetHideSuccess: () -> Unit = {
    },
    onFailure: () -> Unit = {
    },
) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // without stopping halfway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    val eventState by viewModel.actions.collectAsStateWithLifecycle()
    // The field state is seeded once from the view model. After that, SyncTextFieldState gets the
    // latest view-state value and TextChangeEffect gets the view model's setter.
    val additionalInformationState = rememberTextFieldState(viewState.additionalInformation)
    SyncTextFieldState(additionalInformationState, viewState.additionalInformation)
    TextChangeEffect(additionalInformationState, viewModel::setAdditionalInformation)
    // Handles one-shot results emitted by the view model.
    LaunchedEffect(eventState) {
        // The cast assumes actions always emits EventState. A null result means there is nothing
        // to handle, so no callback runs.
        val result = (eventState as EventState<*>).getContentIfNotHandled()
        if (result != null) {
            when (result) {
                is DeliveryOptionsResult.Success -> onDialogConfirmed(result.deliveryOptions)
                DeliveryOptionsResult.Failure -> onFailure()
            }
        }
    }
    // The hide animation runs first, and onSheetHideSuccess fires once that coroutine completes.
    // Because invokeOnCompletion also runs after cancellation, the callback still fires if the
    // animation is interrupted.
    val onSheetHide: () -> Unit = {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            onSheetHideSuccess()
        }
    }
    // A dismiss from outside the content, such as a swipe or a scrim tap, calls onSheetHideSuccess
    // directly. The content's close action goes through onSheetHide.
    ModalBottomSheet(
        onDismissRequest = onSheetHideSuccess,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = SaltTheme.colors.surface,
        dragHandle = null,
        content = {
            DeliveryOptionsSaltContent(
                viewState.bottomSheetState,
                additionalInformationState,
                viewModel::selectDropOffOption,
                viewModel::selectEntryInstruction,
                viewModel::selectDeliveryAsset,
                onSheetHide,
                {
                    // Focus is cleared before the view model confirms the selection, so the
                    // additional-information field loses focus first.
                    focusManager.clearFocus()
                    viewModel.confirmSelection()
                },
            )
        },
    )
    // The indicator sits outside the sheet's content, so it appears alongside the sheet whenever
    // bottomSheetState.isLoading is true.
    AnimatedVisibility(visible = viewState.bottomSheetState.isLoading) {
        CircularProgressIndicator()
    }
}

@Composable
internal fun DeliveryOptionsModalBottomSheet(
    model: DeliveryOptionsModal,
    onDialogConfirmed: (DeliveryOptions) -> Unit,
    onSheetHideSuccess: () -> Unit,
    onFailure: () -> Unit,
    deliveryDestinationId: String?,
    regionId: String?,
) {
    // Returning here skips creating the view model altogether.
    if (SlotStatusKt.hasNoStatus(model)) return
    // A null deliveryDestinationId becomes an empty string here and again in setDeliveryOptions.
    // regionId is passed on as is, including when it is null.
    val viewModel = hiltViewModel<DeliveryOptionsViewModel, DeliveryOptionsViewModel.Factory> { factory ->
        factory.create(deliveryDestinationId.orEmpty(), model.deliveryOptions, regionId)
    }
    // The effect is keyed on the view model, so setDeliveryOptions runs again for a new instance.
    // The empty onRetire means nothing is undone on retirement.
    RetainedEffect(viewModel) {
        viewModel.setDeliveryOptions(
            model.deliveryOptions,
            deliveryDestinationId.orEmpty(),
            model.deliveryMode,
            StatusAnalyticsKt.analyticsOrDefault(model.visibility),
            regionId,
        )
        onRetire { }
    }
    DismissReportProvider {
        DeliveryOptionsModalBottomSheet(
            viewModel,
            onDialogConfirmed,
            onSheetHideSuccess,
            onFailure,
        )
    }
}
