/*
 * Hosts a two-step add-address flow in Compose. An embedded NavHostFragment runs a graph that
 * starts at AddAddressUkBackupFragment and can move on to AddAddressMapConfirmationFragment.
 * Toolbar actions come from the activity-scoped AddressToolbarViewModel, which the fragment also
 * reads through activityViewModels. A back action from the toolbar pops the fragment back stack.
 * Callers launch the activity through startForResult, which also sets the entry animation.
 */
package com.renmero.mobile.android.feature.address.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.renmero.mobile.android.core.AttrIds
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationFragment
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationFragmentDestination
import com.renmero.mobile.android.feature.address.ui.AddressToolbarEventListener
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAddressUkBackupActivity : HiltAddAddressUkBackupActivity() {

    /**
     * Activity-scoped, so this is the same instance that AddAddressUkBackupFragment gets from
     * activityViewModels.
     */
    private val viewModel by viewModels<AddressToolbarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent { AddAddressUkBackupActivityComposable() }
    }

    @Composable
    private fun AddAddressUkBackupActivityComposable() {
        // Filled in by onUpdate once the NavHostFragment exists; until then, the back handler
        // below sees null.
        var navController: NavController? = null
        val actions by viewModel.actions.collectAsStateWithLifecycle()

        AddressToolbarEventListener(actions = actions) {
            // Returns the pop result, or false when no controller is set yet or popBackStack has
            // nothing to pop.
            navController?.popBackStack() ?: false
        }

        // Each time onUpdate runs, a graph is built from the hosted fragment's own controller and
        // assigned to it, and that controller is kept for the back handler.
        AndroidFragment<NavHostFragment>(
            modifier = Modifier,
            onUpdate = { fragment ->
                navController = fragment.navController
                val graph = createNavGraph(fragment.navController)
                fragment.navController.graph = graph
            },
        )
    }

    /**
     * Registers both destinations by route type, which lets AddAddressUkBackupFragment reach the
     * map screen by building an AddAddressMapConfirmationFragmentDestination route object.
     */
    fun createNavGraph(navController: NavController): NavGraph = navController.createGraph(
        startDestination = AddAddressUkBackupFragmentDestination,
    ) {
        fragment<AddAddressUkBackupFragment, AddAddressUkBackupFragmentDestination> {
            label = "AddAddressUkBackupFragment"
        }
        fragment<AddAddressMapConfirmationFragment, AddAddressMapConfirmationFragmentDestination> {
            label = "AddAddressMapConfirmationFragment"
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AddAddressUkBackupActivity::class.java)
        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = createIntent(activity)
            activity.startActivityForResult(intent, requestCode)
            // Zero as the exit resource gives the calling activity no exit animation, while this
            // activity enters with AttrIds.enterAnim.
            activity.overridePendingTransition(
                AttrIds.enterAnim,
                0,
            )
        }
    }
}
