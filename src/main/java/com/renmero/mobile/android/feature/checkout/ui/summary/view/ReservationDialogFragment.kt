/*
 * onCreateView reads the navigation arguments and returns a ComposeView that renders
 * ReservationDialogContent inside the app theme. The checkbox state lives only in the composition.
 * Each toggle also tells the view model the inverse value, meaning whether the dialog should show
 * again. Both dismiss callbacks simply close the dialog.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.checkout.summary.ui.view.ReservationDialogContentKt
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.ReservationDialogViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The payment reservation dialog of the summary: title and description from [ReservationDialogFragmentArgs];
 * with showCheckBox, a checked box stops the dialog from showing again.
 */
@AndroidEntryPoint
class ReservationDialogFragment : Hilt_ReservationDialogFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it lasts across configuration
     * changes of the fragment.
     */
    private val viewModel: ReservationDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was created without an arguments bundle, so the
        // dialog has to be opened with its navigation args.
        val args = ReservationDialogFragmentArgs.fromBundle(requireArguments())
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the fragment itself is, which matches a view recreated on each onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { OspThemeContent { DialogContent(args) } }
        }
    }

    @Composable
    private fun DialogContent(args: ReservationDialogFragmentArgs) {
        // Plain remember is not saved with instance state, so after the view is recreated the box
        // starts unchecked again. The view model keeps whatever value was last set.
        var checked by remember { mutableStateOf(false) }
        ReservationDialogContentKt.ReservationDialogContent(
            args.title,
            args.description,
            rememberScrollState(),
            args.showCheckBox,
            checked,
            { isChecked: Boolean ->
                checked = isChecked
                // Ticking the box calls setShowDialog(false); unticking it calls
                // setShowDialog(true).
                viewModel.setShowDialog(!isChecked)
            },
            { dismiss() },
            { dismiss() },
            r.of(currentComposer),
            0,
        )
    }
}
