/*
 * Shows a bottom-sheet dialog that renders MultipleDeliveriesScreen from a parcelable state stored
 * in the fragment arguments. newInstance writes the state under KEY_DATA, and onCreateView reads
 * it back, failing fast if it is absent. Closing the screen dismisses the dialog.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment
import com.renmero.mobile.android.feature.basket.ui.split.model.MultipleDeliveriesUiState

internal class MultipleDeliveriesDialog : TabletSupportedBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it is released with
        // the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Missing arguments, a missing key or a value of the wrong type all end in an
        // IllegalStateException.
        val uiState = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(KEY_DATA, MultipleDeliveriesUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_DATA) as? MultipleDeliveriesUiState
            }
        } ?: error("MultipleDeliveriesUIState cannot be null!")
        setContent {
            MultipleDeliveriesScreen(
                data = uiState,
                onCloseClicked = this@MultipleDeliveriesDialog::dismiss,
            )
        }
    }

    internal companion object {
        /**
         * The state goes into arguments so it is still present when the dialog is re-created. A
         * dialog built without this method fails in onCreateView.
         */
        internal fun newInstance(uiState: MultipleDeliveriesUiState) = MultipleDeliveriesDialog().apply {
            arguments = bundleOf(KEY_DATA to uiState)
        }

        /**
         * The same key is used to write in newInstance and to read in onCreateView.
         */
        private const val KEY_DATA = "data"
    }
}
