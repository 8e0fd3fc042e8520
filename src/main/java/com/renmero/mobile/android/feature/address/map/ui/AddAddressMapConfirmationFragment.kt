/*
 * Shows a Compose screen for confirming an address chosen on a map. It combines an activity-scoped
 * AddressToolbarViewModel, shared with sibling screens, with a fragment-scoped
 * AddressMapViewModel. The shared address is pushed into the map model, and the map model's state
 * decides whether to show the loading view, the confirmation form, an error dialog and
 * notifications. A one-shot EditAddress action from the map model becomes the activity result, and
 * the activity then finishes. Dismissing the edit modal either ends the flow or pops back to the
 * manual form, and both paths call onExit on the map model first.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.OspScaffold
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications

class AddAddressMapConfirmationFragment : Hilt_AddAddressMapConfirmationFragment() {

    /**
     * Scoped to the activity, so the title, back-button visibility and address are shared with the
     * other fragments of the same activity.
     */
    private val addressViewModel: AddressToolbarViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its state and actions belong only to this screen.
     */
    private val mapViewModel: AddressMapViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            setContent {
                OspThemeContent {
                    // onEnter points the shared toolbar listener at this screen's analytics
                    // handler, and onExit is wired to clearToolbarButtonListener so the shared
                    // model can drop it again.
                    AddressToolbarSideEffect(
                        title = stringResource(id = R.string.title_address),
                        onEnter = {
                            addressViewModel.listener = { mapViewModel.onAnalyticsTextClicked(it) }
                        },
                        updateTitle = addressViewModel::setTitle,
                        setFlag = addressViewModel::setBackButtonVisible,
                        onExit = addressViewModel::clearToolbarButtonListener
                    )

                    val eventState by mapViewModel.actions.collectAsStateWithLifecycle()
                    // The key is the collected event, so a new event restarts the effect. The cast
                    // assumes the actions stream only carries MapDialogState payloads, and null
                    // content reaches the no-op branch of forwardResultEvent.
                    LaunchedEffect(eventState) {
                        forwardResultEvent((eventState as EventState<*>).getContentIfNotHandled() as MapDialogState?)
                    }

                    val sharedState by addressViewModel.state.collectAsStateWithLifecycle()
                    // Keyed on the shared address, so the map model is updated on first
                    // composition and again only when that address changes.
                    LaunchedEffect(sharedState.address) {
                        mapViewModel.updateAddress(sharedState.address)
                    }

                    val state by mapViewModel.state.collectAsStateWithLifecycle()

                    Box {
                        OspScaffold(
                            topBar = {
                                when (state.usesOldToolbar) {
                                    // The old toolbar is drawn outside this scaffold, so the top
                                    // bar stays empty and the Column below gets zero padding
                                    // instead of the scaffold's insets.
                                    true -> {}
                                    else -> {
                                        AddAddressMapConfirmationToolbar(
                                            title = stringResource(R.string.title_address),
                                            showBack = sharedState.isBackButtonVisible,
                                            onBackClicked = addressViewModel::onBackClicked,
                                            onCloseClicked = addressViewModel::onCloseClicked
                                        )
                                    }
                                }
                            }
                        ) { paddingValues ->
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(if (state.usesOldToolbar) PaddingValues(0.dp) else paddingValues)
                            ) {
                                // Loading takes priority. Once loading is false, the form appears
                                // only if the map state holds an address; with a null address the
                                // area stays blank apart from any dialog.
                                when {
                                    state.loading -> LoadingScreen()
                                    else -> state.address?.let { address ->
                                        AddAddressConfirmationScreen(
                                            address = address,
                                            state = state.fields,
                                            title = stringResource(R.string.title_address),
                                            isWarningShown = state.showWarning,
                                            isMapErrorShown = state.showMap,
                                            shouldShowEditModal = sharedState.address == null,
                                            saveForm = mapViewModel::saveForm,
                                            updateField = mapViewModel::updateField,
                                            onDismissEditModal = state.editAction.let {
                                                // NONE gives no dismiss handler. The other two
                                                // values pass a reference to one of this fragment's
                                                // navigation methods.
                                                when (it) {
                                                    MapEditAction.NONE -> null
                                                    MapEditAction.FINISH_FLOW -> ::finishAddressFlow
                                                    MapEditAction.BACK_TO_FORM -> ::navigateToManualForm
                                                }
                                            }
                                        )
                                    }
                                }

                                // Drawn independently of the loading branch, with clearSaveError
                                // as its dismiss callback.
                                state.showOnDialog?.let { dialog ->
                                    AddAddressErrorDialog(dialog, mapViewModel::clearSaveError)
                                }
                            }
                        }

                        // Placed inside the Box after the scaffold, so notifications are layered
                        // above the screen content.
                        SaltNotifications(
                            mapViewModel.notificationObservable
                        )
                    }
                }
            }
        }

    /**
     * Only EditAddress produces an effect; a null result does nothing.
     */
    private fun forwardResultEvent(result: MapDialogState?) {
        when (result) {
            is MapDialogState.EditAddress -> {
                requireActivity().apply {
                    // The caller reads the confirmed address from the "_address_result" extra,
                    // with RESULT_OK, once this activity finishes.
                    setResult(Activity.RESULT_OK, Intent().putExtra("_address_result", result.address))
                    finish()
                }
            }
            null -> {}
        }
    }

    private fun finishAddressFlow() {
        // The map model is told first, while this fragment and its view model are still active.
        mapViewModel.onExit()
        requireActivity().finish()
    }

    private fun navigateToManualForm() {
        // Called before popping, because popping removes this fragment from the back stack.
        mapViewModel.onExit()
        // Returns to the manual form entry already on the back stack
        findNavController().popBackStack(AddAddressMapManualFormFragmentDestination, inclusive = false)
    }
}
