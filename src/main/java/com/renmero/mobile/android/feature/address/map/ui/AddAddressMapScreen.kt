/*
 * Hosts the map-based add-address flow: a themed Scaffold whose top bar shows a title and
 * back/close buttons from the view model's shared state, and whose body embeds a NavHostFragment
 * with four fragment destinations. The view model's action events are collected and handed,
 * together with a back handler, to the toolbar event listener. The NavController is captured into
 * remembered state from the fragment's update callback, so the back handler can pop the fragment
 * back stack once the host exists. The graph is built only once, starting at the manual form.
 */
package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment

import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.korea.ui.AddressKoreaEvent
import com.renmero.mobile.android.feature.address.korea.ui.AddressSharedState
import com.renmero.mobile.android.feature.address.ui.AddressToolbarEventListener
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel

@Composable
internal fun AddAddressMapScreen(viewModel: AddressToolbarViewModel) {
    AppTheme {
        // Both flows are collected only while the lifecycle is at least started; reading the
        // State's value here makes this composition recompose when a new action event arrives.
        val mapState = getMapState(viewModel.actions.collectAsStateWithLifecycle())
        // Stays null until the fragment's first update, so a back request made before then pops
        // nothing and reports false.
        val navController = remember { mutableStateOf<NavController?>(null) }
        AddressToolbarEventListener(
            mapState,
            { canNavigateBack(navController) }
        )
        val uiState = viewModel.state.collectAsStateWithLifecycle()
        Scaffold(
            topBar = {
                val showBackButton = getMapUiState(uiState).isBackButtonVisible
                val title = getMapUiState(uiState).toolbarTitle
                AddAddressMapConfirmationToolbar(
                    title,
                    showBackButton,
                    viewModel::onBackClicked,
                    viewModel::onCloseClicked
                )
            },
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
            content = { padding ->
                // The graph is only assigned on the first update of this composition
                var isGraphSet by remember { mutableStateOf(false) }
                AndroidFragment<NavHostFragment>(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth(),
                    onUpdate = { navHost ->
                        val localNavController = navHost.navController
                        setNavController(navController, localNavController)

                        if (!isGraphSet) {
                            // Assigning a graph again on later updates would replace it and send
                            // the host back to its start destination, dropping the user's progress
                            // through the flow.
                            localNavController.graph = createNavGraph(localNavController)
                            isGraphSet = true
                        }
                    }
                )
            }
        )
    }
}

/**
 * Declares the four steps with their typed route objects; the manual form is the start
 * destination, and the others are reached by navigating to their routes.
 */
private fun createNavGraph(navController: NavController): NavGraph =
    navController.createGraph(startDestination = AddAddressMapManualFormFragmentDestination) {
        fragment<AddAddressMapManualFormFragment, AddAddressMapManualFormFragmentDestination> {
            label = "AddAddressMapManualFormFragment"
        }
        fragment<AddAddressMapCandidateListFragment, AddAddressMapCandidateListFragmentDestination> {
            label = "AddAddressMapCandidateListFragment"
        }
        fragment<AddAddressMapAdjustmentFragment, AddAddressMapAdjustmentFragmentDestination> {
            label = "AddAddressMapAdjustmentFragment"
        }
        fragment<AddAddressMapConfirmationFragment, AddAddressMapConfirmationFragmentDestination> {
            label = "AddAddressMapConfirmationFragment"
        }
    }

/**
 * Returns false when no controller has been captured yet; otherwise it returns whatever
 * popBackStack reports about removing the top entry.
 */
private fun canNavigateBack(navHostController: MutableState<NavController?>): Boolean =
    getNavController(navHostController)?.popBackStack() ?: false

private fun getNavController(navController: MutableState<NavController?>): NavController? = navController.value

private fun setNavController(navController: MutableState<NavController?>, value: NavController?) {
    navController.value = value
}

private fun getMapState(mapState: State<EventState<AddressKoreaEvent?>>): EventState<AddressKoreaEvent?> =
    mapState.value

private fun getMapUiState(mapUiState: State<AddressSharedState>): AddressSharedState =
    mapUiState.value
