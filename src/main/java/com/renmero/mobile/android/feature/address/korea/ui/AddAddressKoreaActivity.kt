/*
 * Hosts the Korean add-address flow as a Compose screen that embeds a NavHostFragment, whose graph
 * opens on the search fragment and can move on to map confirmation. The activity-scoped toolbar
 * view model's actions are collected and passed to a toolbar listener, which asks the nav
 * controller to go up. Callers launch it through startForResult, which also applies a
 * theme-resolved enter animation.
 */
package com.renmero.mobile.android.feature.address.korea.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationFragment
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationFragmentDestination
import com.renmero.mobile.android.feature.address.ui.AddressToolbarEventListener
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
internal class AddAddressKoreaActivity : Hilt_AddAddressKoreaActivity() {
    /**
     * Scoped to this activity, so fragments that get it through activityViewModels share this
     * instance and its state.
     */
    private val viewModel: AddressToolbarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            Content()
        }
    }

    @Composable
    private fun Content() {
        val uiState = viewModel.actions.collectAsStateWithLifecycle()
        // Filled in by onUpdate once the NavHostFragment exists; until then canNavigateBack finds
        // null and reports false, so the listener cannot navigate up.
        val navController: Ref.ObjectRef<NavController?> = Ref.ObjectRef()

        AddressToolbarEventListener(
            actions = uiState.value,
            canNavigateBack = { navController.element?.navigateUp() ?: false },
        )

        // onUpdate stores the controller for the back lambda above and sets the graph, so search
        // becomes the first screen shown.
        AndroidFragment<NavHostFragment>(
            modifier = Modifier,
            fragmentState = rememberFragmentState(),
            onUpdate = { navHostFragment ->
                navController.element = navHostFragment.navController
                navHostFragment.navController.graph = buildNavGraph(navHostFragment.navController)
            },
        )
    }

    /**
     * Builds a type-safe graph with the two destination classes as routes; the empty typeMap
     * supplies no custom NavType for their arguments.
     */
    private fun buildNavGraph(navController: NavController) =
        navController.createGraph(startDestination = AddAddressKoreaSearchFragmentDestination) {
            fragment<AddAddressKoreaSearchFragment, AddAddressKoreaSearchFragmentDestination>(typeMap = emptyMap()) {
                label = "AddAddressKoreaSearchFragment"
            }
            fragment<AddAddressMapConfirmationFragment, AddAddressMapConfirmationFragmentDestination>(typeMap = emptyMap()) {
                label = "AddAddressMapConfirmationFragment"
            }
        }

    companion object {
        /**
         * Explicit intent with no extras, so starting the flow needs nothing from the caller.
         */
        fun createIntent(context: Context) = Intent(context, AddAddressKoreaActivity::class.java)

        fun startForResult(
            activity: Activity,
            requestCode: Int,
        ) {
            val intent = createIntent(activity)
            activity.startActivityForResult(intent, requestCode)
            // The attr is resolved from the theme to the enter animation; 0 gives the caller no exit
            // animation.
            val transition = TypedValue()
            activity.theme.resolveAttribute(com.renmero.mobile.android.core.R.attr.bottomToTopTransitionActivity, transition, true)
            activity.overridePendingTransition(transition.resourceId, 0)
        }
    }
}
