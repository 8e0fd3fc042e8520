/*
 * Shows a proposition selector bottom sheet driven by a Hilt-provided DdsBottomSheetViewModel, and
 * connects its events to activity result launchers and to the caller's dismiss and confirm
 * callbacks. render takes the presentation mode and the analytics trigger from the ShowSheet
 * action, and EntryPointComposable wraps everything in the app theme. The view model's state and
 * uiState flows are collected with lifecycle awareness. PresentationContent draws the selector and
 * an optional child sheet chosen by childScreenState, and tells the view model which flow to open
 * for each destination. DeliveryDestinationContent registers the launchers and turns one-shot
 * actions from the view model into launches or caller callbacks.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.delivery.DeliveryAddressSelectionBottomSheet
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState.Action as PresentationMode
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction
import com.renmero.mobile.android.lib.address.domain.model.Addresses
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.address.util.LocationPermissionRequester
import com.renmero.mobile.android.lib.address.util.activitycontracts.AutocompleteResultContract
import com.renmero.mobile.android.lib.address.util.activitycontracts.DeliveryAddressContract
import com.renmero.mobile.android.lib.address.util.deliverydestination.DeliveryDestinationLauncher
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent
import javax.inject.Inject

/**
 * Bottom sheet entrypoint showing the proposition selector together with
 * the child screen it currently requires:
 * - Collection point bottom sheet.
 * - Delivery address bottom sheet.
 * - Basket change content.
 */
internal class PropositionSelectorBottomSheetFactoryImpl @Inject constructor(
    private val deliveryDestinationUtil: DeliveryDestinationLauncher,
    private val contractHelper: LocationPermissionRequester,
    private val basketChangeHelper: BasketChangeContent,
) : BottomSheetScreen {

    @Composable
    override fun render(
        action: BottomSheetState.ShowSheet,
        onDialogDismissed: () -> Unit,
        onDialogConfirmed: (PresentationMode) -> Unit,
    ) {
        // hiltViewModel scopes the instance to the current ViewModelStoreOwner by default, so
        // recompositions reuse the same view model and its state.
        val viewModel = hiltViewModel<DdsBottomSheetViewModel>()
        val trigger = action.analytics
        val mode = action.payload
        // The payload becomes the destination that drives both the startup effect and the
        // Close/Confirm filtering; the analytics trigger is only handed on to setTrigger.
        EntryPointComposable(viewModel, mode, trigger, onDialogDismissed, onDialogConfirmed)
    }

    /**
     * Public composable that only supplies the theme; note that it reorders the arguments when
     * calling the private content function.
     */
    @Composable
    fun EntryPointComposable(
        viewModel: DdsBottomSheetViewModel,
        destination: PresentationMode,
        triggerContext: TriggerUserAction?,
        dismissLambda: () -> Unit,
        confirmLambda: (PresentationMode) -> Unit,
    ) {
        OspThemeContent {
            EntryPointComposableContent(
                viewModel,
                destination,
                dismissLambda,
                confirmLambda,
                triggerContext,
            )
        }
    }

    @Composable
    private fun EntryPointComposableContent(
        viewModel: DdsBottomSheetViewModel,
        destination: PresentationMode,
        dismissLambda: () -> Unit,
        confirmLambda: (PresentationMode) -> Unit,
        triggerContext: TriggerUserAction?,
    ) {
        // state drives everything drawn below; uiState is only passed to
        // ProvideImpressionFastState, which wraps the rest of the content.
        val state = viewModel.state.collectAsStateWithLifecycle()
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        ProvideImpressionFastState(uiState) {
            PresentationContent(
                destination,
                viewModel,
                dismissLambda,
                confirmLambda,
                triggerContext,
                state,
            )
        }
    }

    @Composable
    private fun PresentationContent(
        destination: PresentationMode,
        viewModel: DdsBottomSheetViewModel,
        dismissLambda: () -> Unit,
        confirmLambda: (PresentationMode) -> Unit,
        triggerContext: TriggerUserAction?,
        state: State<PropositionSelectorModalViewState>,
    ) {
        // Called unconditionally before the child sheet, so the launchers and the action handling
        // exist whatever child screen is currently shown.
        DeliveryDestinationContent(destination, viewModel, dismissLambda, confirmLambda)

        // stateContract reads state.value afresh, and this composable re-reads it on every
        // recomposition; a null childScreenState means no child sheet is drawn.
        val childScreenState = stateContract(state).childScreenState
        if (null != childScreenState) {
            // The collection point branch passes null as the selected address, so nothing is
            // preselected; the delivery address branch casts its list to LoadState<Addresses>? and
            // passes the current selection. Any other child state draws nothing here.
            when (childScreenState) {
                // The collection points' own sheet has no source: they are listed in the built
                // address sheet, where choosing one selects it.
                is ChildScreenState.SelectCollectionPoint -> DeliveryAddressSelectionBottomSheet(
                    collectionPoints(childScreenState.data.state?.collectionLocations),
                    null,
                    viewModel,
                )
                is ChildScreenState.SelectDeliveryAddress -> DeliveryAddressSelectionBottomSheet(
                    childScreenState.deliveryAddressList.deliveryLocations as LoadState<Addresses>?,
                    childScreenState.deliveryAddressList.selectedDeliveryAddress,
                    viewModel,
                )
                is ChildScreenState.BasketChangeModal -> {
                    val basketChangeData = childScreenState.data
                    // The three lambdas map to distinct view model calls: closing only the child
                    // screen, closing the whole bottom sheet, and confirming the selection with
                    // true. BasketAnalytics.DDS tags the basket change content with this entry
                    // point.
                    basketChangeHelper.content(
                        basketChangeData,
                        BasketAnalytics.DDS,
                        {
                            viewModel.closeChildScreen()
                        },
                        {
                            viewModel.closeBottomSheet()
                        },
                        {
                            viewModel.confirmSelection(true)
                        },
                        r.of(currentComposer),
                        0,
                    )
                }
                else -> Unit
            }
        }

        // The overlay appears only when the state is neither recoverable nor offered; for example
        // recoverable false and offered false gives true, while either one being true gives false
        // and keeps the selector usable.
        val shouldBlockInteractions =
            !PropositionStateChecks.isRecoverable(stateContract(state)) && !PropositionStateChecks.isOffered(stateContract(state))

        // Every UI callback goes to the view model, including dismissal; the caller's
        // dismissLambda and confirmLambda are only reached through the actions handled in
        // DeliveryDestinationContent.
        PropositionSelectorContent(
            showDimmingOverlay = shouldBlockInteractions,
            viewState = stateContract(state),
            onDialogDismissed = { viewModel.closeBottomSheet() },
            onPropositionSelected = { viewModel.onUpdateProposition(it) },
            onSelectPropositionTapped = { viewModel.onConfirmClicked() },
            onSelectedPropositionTapped = { viewModel.onPrimaryButtonClicked() },
            onRetryRequested = { viewModel.loadPropositions() },
            onCardVisibilityChanged = { viewModel.reportDialogImpression(it) },
        )

        // Keyed on destination, so this runs once per destination rather than on every
        // recomposition. The trigger is set before any flow is opened, so the later view model
        // calls run with it already stored. AddAddress maps to onCancel, and SelectProposition
        // opens nothing extra because the selector itself is the target.
        LaunchedEffect(destination) {
            viewModel.setTrigger(triggerContext)
            when (destination) {
                PresentationMode.SelectCollectionPoint,
                PresentationMode.SelectAndApplyCollectionPoint -> viewModel.showCollectionPointSelection()
                PresentationMode.SelectAddress -> viewModel.showAddressSelectionFromHome()
                PresentationMode.AddAddress -> viewModel.onCancel()
                PresentationMode.SelectProposition -> Unit
            }
        }
    }

    @Composable
    fun DeliveryDestinationContent(
        destination: PresentationMode,
        viewModel: DdsBottomSheetViewModel,
        dismissLambda: () -> Unit,
        confirmLambda: (PresentationMode) -> Unit,
    ) {
        // When there is no AppCompatActivity, the early return skips both launcher registration
        // and the action LaunchedEffect, so actions from the view model go unhandled on that host.
        val context = LocalActivity.current
        // The launchers below can only be hosted by an AppCompatActivity.
        val activity = context as? AppCompatActivity ?: return
        // Granting the permission goes straight on to requestUserLocation; a denial is silently
        // ignored.
        val contractLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { permissionStatus ->
            if (permissionStatus) {
                contractHelper.requestUserLocation(activity)
            }
        }
        // A null result yields a null addressId, which is still passed to selectAddress.
        val deliveryAddressLauncher = rememberLauncherForActivityResult(
            DeliveryAddressContract(),
        ) { address ->
            viewModel.selectAddress((address as DeliveryAddress?)?.addressId)
        }
        // Result of the collection point search; a null result, as when the picker is left without
        // a choice, is ignored.
        val autoCompleterLocationPickerLauncher = rememberLauncherForActivityResult(
            AutocompleteResultContract(),
        ) { res ->
            if (res != null) {
                viewModel.onSearchResultSelected((res as AutoCompleteResult).label, res.identifier)
            }
        }
        // Second autocomplete launcher, used by the location settings path: its result opens
        // address selection through deliveryAddressLauncher, so the chosen address finally reaches
        // selectAddress.
        val autoCompleterLaunchLocationPickerLauncher = rememberLauncherForActivityResult(
            AutocompleteResultContract(),
        ) { res ->
            if (res != null) {
                deliveryDestinationUtil.launchAddressSelection(
                    activity,
                    deliveryAddressLauncher,
                    res as AutoCompleteResult,
                )
            }
        }
        // The actions flow is cast to State<EventState<BottomSheetAction>> so each action arrives
        // wrapped as a single event.
        val interactionState = viewModel.actions.collectAsStateWithLifecycle()
        val uiState = uiStateContract(interactionState as State<EventState<BottomSheetAction>>)
        // Keyed on the EventState instance, so a new action object restarts the effect. The
        // content is read again from interactionState and taken through getContentIfNotHandled
        // before any branch acts on it.
        LaunchedEffect(uiState) {
            val unhandledUiState = uiStateContract(interactionState).getContentIfNotHandled()
            // Modal Close and Confirm are ignored while the destination is SelectProposition, but
            // button actions always act. For example, with SelectAddress a ModalAction.Confirm
            // calls confirmLambda(SelectAddress), while a ButtonAction.Confirm always reports
            // SelectProposition.
            if (unhandledUiState == BottomSheetAction.ModalAction.Close &&
                destination != PresentationMode.SelectProposition
            ) {
                dismissLambda()
            } else if (unhandledUiState == BottomSheetAction.ModalAction.Confirm &&
                destination != PresentationMode.SelectProposition
            ) {
                confirmLambda(destination)
            } else if (unhandledUiState == BottomSheetAction.ButtonAction.Close) {
                dismissLambda()
            } else if (unhandledUiState == BottomSheetAction.ButtonAction.Confirm) {
                confirmLambda(PresentationMode.SelectProposition)
            } else if (unhandledUiState is BottomSheetAction.AddAddress) {
                // A non-null flow starts the address search directly; null goes through location
                // settings and the second autocomplete launcher before address selection.
                val flow = unhandledUiState.flow
                if (null != flow) {
                    deliveryDestinationUtil.launchAddressSearch(
                        activity,
                        deliveryAddressLauncher,
                        flow,
                    )
                } else {
                    deliveryDestinationUtil.launchLocationSettings(
                        activity,
                        autoCompleterLaunchLocationPickerLauncher,
                    )
                }
            } else if (unhandledUiState == BottomSheetAction.SearchCollectionPoint) {
                deliveryDestinationUtil.launchLocationPicker(
                    activity,
                    autoCompleterLocationPickerLauncher,
                )
            } else if (unhandledUiState == BottomSheetAction.NearMe) {
                // Only asks for the permission here; the location itself is requested in
                // contractLauncher's callback once the permission is granted.
                contractHelper.requestLocationPermission(activity, contractLauncher)
            }
        }
    }

    /**
     * Reads the current value of the collected state; calling it inside composition makes that
     * composition observe the state.
     */
    private fun stateContract(
        state: State<PropositionSelectorModalViewState>,
    ): PropositionSelectorModalViewState {
        return state.value
    }

    /**
     * Same for the actions state; the returned EventState is what the effect uses as its key and
     * consumes from.
     */
    private fun uiStateContract(
        state: State<EventState<BottomSheetAction>>,
    ): EventState<BottomSheetAction> {
        return state.value
    }

    /** The collection points as the address sheet lists them: all of them selectable. */
    private fun collectionPoints(locations: LoadState<*>?): LoadState<Addresses>? =
        (locations as? LoadState.SuccessState<*>)?.let { loaded ->
            LoadState.SuccessState(Addresses((loaded.data as List<*>).filterIsInstance<DeliveryLocation>(), emptyList()))
        } ?: locations as LoadState<Addresses>?
}
