/*
 * Shows a Compose bottom sheet about unavailable products, rendered from
 * UnavailableProductsViewModel state, and turns the view model's actions into a fragment result.
 * newInstance puts the restriction flag and shipping group data into the arguments. onViewCreated
 * collects actions for the view's lifetime and hands each one to handleEvent. Most actions publish
 * a numeric result code under a fixed request key and dismiss the sheet. The error action instead
 * keeps the sheet open and shows a notification, and the age-verification action runs the injected
 * use case.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Bottom sheet dialog about unavailable products; the user's choice is reported as a fragment result.
 */
@AndroidEntryPoint
internal class UnavailableProductsBottomSheetDialogFragment : Hilt_UnavailableProductsBottomSheetDialogFragment() {

    @Inject
    lateinit var performAlcoholAgeVerification: ActivityUseCase

    private val viewModel by viewModels<UnavailableProductsViewModel>()

    companion object {
        // The shipping group data may be null; "ShippingGroupDataArg" is also the key used for it
        // in the result bundle.
        fun newInstance(cartRestriction: Boolean, shippingGroupData: ShippingGroupData?) = UnavailableProductsBottomSheetDialogFragment()
            .apply {

                arguments = bundleOf(
                    "cartRestriction" to cartRestriction,
                    "ShippingGroupDataArg" to shippingGroupData,
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mapNotNull drops any action for which getContentIfNotHandled yields null, so only those
        // with content reach handleEvent; collection is tied to viewLifecycleOwner.
        viewModel.actionStateFlow
            .mapNotNull { it.getContentIfNotHandled() }
            .collectWhileActive(viewLifecycleOwner) { event ->
                handleEvent(event)
            }
    }

    // Publishes the result code together with the shipping group data, then closes the dialog.
    private fun setResultAndDismiss(resultCode: Int, checkoutGroupType: String? = null) {
        // The receiver reads the code, a checkoutGroupType that is non-null only for
        // NotEligibleAction, and the view model's shipping group data.
        setFragmentResult(
            "UnavailableProductsBottomSheetDialogFragmentRequest",
            bundleOf(
                "UnavailableProductsBottomSheetDialogResult" to resultCode,
                "checkoutGroupTypeMinimumNotMet" to checkoutGroupType,
                "ShippingGroupDataArg" to viewModel.shippingGroupData,
            ),
        )
        // The result is set before dismissing, so it is already queued when the dialog closes.
        dismiss()
    }

    private fun handleEvent(event: UnavailableProductsAction) {
        when (event) {
            // Codes here are 0 close, 1 change slot, 2 continue, 3 not eligible, 4 back to
            // trolley, and 5 split cart or unknown error; any receiver must use the same numbers.
            UnavailableProductsAction.ChangeSlot.instance -> setResultAndDismiss(resultCode = 1)
            ContinueAction -> setResultAndDismiss(resultCode = 2)
            UnavailableProductsAction.Close.instance -> setResultAndDismiss(resultCode = 0)
            UnavailableProductsAction.BackToTrolley.instance -> setResultAndDismiss(resultCode = 4)
            SplitCartAction, UnavailableProductsAction.UnknownError.instance -> setResultAndDismiss(resultCode = 5)
            is NotEligibleAction -> setResultAndDismiss(
                resultCode = 3,
                checkoutGroupType = event.checkoutGroupType,
            )

            // This branch does not dismiss, so the user stays on the sheet.
            ErrorAction -> viewModel.addNotification(
                NotificationStatus.ERROR,
                resources.getString(R.string.generic_error_message),
            )
            UnavailableProductsAction.RequestAlcoholAgeVerification.instance -> {
                // The activity is taken before launching, because requireActivity throws if the
                // fragment is detached; the coroutine is cancelled with the view lifecycle.
                val activity = requireActivity()
                viewLifecycleOwner.lifecycleScope.launch { performAlcoholAgeVerification.execute(activity) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content {
        // collectAsState recomposes the screen on each new state value.
        val itemsState by viewModel.state.collectAsState()

        UnavailableProductsBottomSheetScreen(
            viewModel = viewModel,
            state = itemsState,
        )
    }
}
