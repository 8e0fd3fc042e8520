/*
 * Shows the push-notification testing screen inside a dialog fragment. onCreateView returns a
 * ComposeView whose content finds a PushNotificationViewModel through the composition's
 * ViewModelStoreOwner. It passes that view model, along with a close callback that dismisses this
 * fragment, to PushNotificationTestingDialogUi.showScreen.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class PushNotificationTestingDialogFragment : Hilt_PushNotificationTestingDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DialogScreen(this@PushNotificationTestingDialogFragment)
            }
        }
    }
}

@Composable
private fun DialogScreen(fragment: PushNotificationTestingDialogFragment) {
    // checkNotNull throws an IllegalStateException with this message when no owner is in scope, so
    // viewModel() is only reached with a real owner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel: PushNotificationViewModel = viewModel(viewModelStoreOwner = owner)
    // Keyed on the fragment so the same lambda instance is reused across recompositions instead of
    // a new callback each time.
    val onClose = remember(fragment) { { fragment.dismiss() } }

    PushNotificationTestingDialogUi.showScreen(
        viewModel = viewModel,
        onClose = onClose,
    )
}
