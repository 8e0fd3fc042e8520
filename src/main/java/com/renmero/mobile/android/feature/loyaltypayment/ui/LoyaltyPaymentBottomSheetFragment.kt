/*
 * Shows the loyalty payment screen as Compose content inside a dismissible fragment backed by
 * LoyaltyPaymentViewModel. newInstance puts the loyalty data, order id and applied points into the
 * arguments. The back action reports the close to the view model and then dismisses. Each result
 * event that has not been handled sets an empty "ApplyLoyaltyPaymentPoints" fragment result and
 * then dismisses.
 */
package com.renmero.mobile.android.feature.loyaltypayment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.loyaltypayment.ui.compose.LoyaltyPaymentScreen
import com.renmero.mobile.android.feature.loyaltypayment.viewmodel.LoyaltyPaymentViewModel
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.mapNotNull

@AndroidEntryPoint
internal class LoyaltyPaymentBottomSheetFragment : Hilt_LoyaltyPaymentBottomSheetFragment() {

    private val viewModel by viewModels<LoyaltyPaymentViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so the
            // content does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoyaltyPaymentScreen(
                    viewModel = viewModel,
                    onBackClick = ::onConfirm,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel
            .result
            // Only react to events that have not been consumed yet
            .mapNotNull { it.getContentIfNotHandled() }
            .collectWhileActive(viewLifecycleOwner) {
                // The bundle is empty, so a listener on this key gets only the signal that points
                // were applied, not a count.
                setFragmentResult("ApplyLoyaltyPaymentPoints", Bundle())
                dismiss()
            }
    }

    private fun onConfirm() {
        // This path sets no fragment result, so the view model learns of the close only through
        // this call.
        viewModel.reportClosed()
        dismiss()
    }

    companion object {

        fun newInstance(
            loyalty: ConvertibleLoyalty,
            orderId: String?,
            appliedPoints: Int?,
        ): LoyaltyPaymentBottomSheetFragment =
            LoyaltyPaymentBottomSheetFragment().apply {
                // A null orderId or appliedPoints is stored as a null entry under its key.
                arguments = bundleOf(
                    "loyalty" to loyalty,
                    "orderId" to orderId,
                    "appliedPoints" to appliedPoints,
                )
            }
    }
}
