package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment

import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.util.archcomponents.ViewEvent
import com.renmero.mobile.android.feature.address.korea.ui.AddAddressState
import com.renmero.mobile.android.feature.address.ui.AddAddressViewModel
import com.renmero.mobile.android.feature.address.ui.AddressNavigationHandler

@Composable
internal fun AddAddressMapScreen(viewModel: AddAddressViewModel) {
    AppTheme {
        val mapState = getMapState(viewModel.navigationEvent.collectAsStateWithLifecycle())
        // Stays null until the fragment's first update, so back handling reports false until then.
        val navController = remember { mutableStateOf<NavController?>(null) }
        // The lambda reads the controller when called, so it sees whatever controller the latest
        // fragment update stored.
        AddressNavigationHandler(
            mapState,
            { canNavigateBack(navController) }
        )
        val uiState = viewModel.state.collectAsStateWithLifecycle()
        // The state is read inside the top bar lambda, so changes to it recompose the top bar
        // rather than the whole screen.
        Scaffold(
            topBar = {
                val showBackButton = getMapUiState(uiState).showBackButton
                val title = getMapUiState(uiState).title
                AddAddressMapTopBar(
                    title,
                    showBackButton,
                    viewModel::onBackClicked,
                    viewModel::onCloseClicked
                )
            },
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
            content = { padding ->
                // The graph is only assigned on the first update of this composition
                var isGraphSet = false
                AndroidFragment<NavHostFragment>(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth(),
                    onUpdate = { navHost ->
                        val localNavController = navHost.navController
                        setNavController(navController, localNavController)

                        if (!isGraphSet) {
                            // Assigning a graph again would rebuild the back stack from the start
                            // destination and drop the user's progress.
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
 * Manual form is the start destination; the other three screens are reached only by navigating
 * from it.
 */
private fun createNavGraph(navController: NavController): NavGraph =
    navController.createGraph(startDestination = AddAddressMapManualFormRoute) {
        fragment<AddAddressMapManualFormFragment, AddAddressMapManualFormRoute> {
            label = "AddAddressMapManualFormFragment"
        }
        fragment<AddAddressMapCandidateListFragment, AddAddressMapCandidateListRoute> {
            label = "AddAddressMapCandidateListFragment"
        }
        fragment<AddAddressMapAdjustmentFragment, AddAddressMapAdjustmentRoute> {
            label = "AddAddressMapAdjustmentFragment"
        }
        fragment<AddAddressMapConfirmationFragment, AddAddressMapConfirmationRoute> {
            label = "AddAddressMapConfirmationFragment"
        }
    }

/**
 * False while no controller has been stored yet.
 */
private fun canNavigateBack(navHostController: MutableState<NavController?>): Boolean =
    getNavController(navHostController)?.popBackStack() ?: false

private fun getNavController(navController: MutableState<NavController?>): NavController? = navController.value

private fun setNavController(navController: MutableState<NavController?>, value: NavController?) {
    navController.value = value
}

private fun getMapState(mapState: State<ViewEvent>): ViewEvent =
    mapState.value

private fun getMapUiState(mapUiState: State<AddAddressState>): AddAddressState =
    mapUiState.value
