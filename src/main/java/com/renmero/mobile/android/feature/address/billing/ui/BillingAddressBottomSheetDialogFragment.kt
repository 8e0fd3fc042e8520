package com.renmero.mobile.android.feature.address.billing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.mapNotNull

/**
 * The billing address form as a bottom sheet, opened on the address given to [newInstance]. A saved
 * address goes back to the opener as the fragment result under
 * "BillingAddressBottomSheetDialogFragmentRequest" (the address under
 * "BillingAddressBottomSheetDialogFragmentResult"), and the sheet closes.
 */
@AndroidEntryPoint
class BillingAddressBottomSheetDialogFragment : Hilt_BillingAddressBottomSheetDialogFragment() {

    private val viewModel by viewModels<BillingAddressViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { BillingAddressSheet(viewModel = viewModel, onClose = ::dismiss) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState
            .mapNotNull { it.getContentIfNotHandled() }
            .collectWhileActive(viewLifecycleOwner) { event ->
                if (event is DialogEvent.ConfirmDialog) {
                    setFragmentResult(
                        "BillingAddressBottomSheetDialogFragmentRequest",
                        bundleOf("BillingAddressBottomSheetDialogFragmentResult" to event.billingAddress),
                    )
                }
                dismiss()
            }
    }

    companion object {
        /** The address is read by the view model's saved state under "billingAddress". */
        fun newInstance(billingAddress: BillingAddress?): BillingAddressBottomSheetDialogFragment =
            BillingAddressBottomSheetDialogFragment().apply {
                arguments = bundleOf("billingAddress" to billingAddress)
            }
    }
}
