/*
 * Shows a reservation modal as a Compose dialog fragment. Callers create it through newInstance,
 * which puts the modal and the checkbox flag into the fragment arguments. The fragment-scoped view
 * model supplies the state that BottomSheetContent renders inside a ComposeView. Scrolling and
 * both close actions reach back into the dialog through isCancelable and dismiss().
 */
package com.renmero.mobile.android.feature.checkout.summary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.ui.OspThemeContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.feature.checkout.summary.ui.view.ReservationDialogContentKt
import com.renmero.mobile.android.feature.checkout.summary.ui.viewmodel.ReservationModalViewModel
import com.renmero.mobile.android.feature.checkout.ui.rememberScrollStateWithCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReservationBottomSheetDialogFragment : Hilt_ReservationBottomSheetDialogFragment() {

    companion object {

        /**
         * The bundle keys "modal" and "showCheckBox" are the contract with whatever reads these
         * arguments, so renaming one side alone loses the value.
         */
        fun newInstance(modal: CheckoutSummaryData.Modal, showCheckBox: Boolean) = ReservationBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                "modal" to modal,
                "showCheckBox" to showCheckBox,
            )
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    private val viewModel: ReservationModalViewModel by viewModels()

    @Composable
    private fun BottomSheetContent() {
        // State is read again on each recomposition of this function, not captured once.
        val state = viewModel.getReservationState()
        // The dialog content is in compiled form: positional arguments, then the composer and its
        // changed flags.
        ReservationDialogContentKt.ReservationDialogContent(
            state.modal.title,
            state.modal.description,
            // The sheet can only be dismissed by dragging while the content is not being scrolled
            rememberScrollStateWithCallback { isOnTop -> isCancelable = !isOnTop },
            state.showCheckbox,
            state.isChecked,
            viewModel::onCheckedChange,
            { dismiss() },
            { dismiss() },
            r.of(currentComposer),
            0,
        )
    }

    /**
     * Each call builds a fresh ComposeView; no layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle instead of detachment
        // from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OspThemeContent {
                BottomSheetContent()
            }
        }
    }
}
