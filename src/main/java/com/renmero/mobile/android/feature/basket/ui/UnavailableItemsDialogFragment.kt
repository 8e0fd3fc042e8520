/*
 * Hosts UnavailableItemsScreen in a dialog the user cannot cancel and tells the parent when it
 * closes. newInstance packs the edit-order status, items and merged order id into the arguments
 * that navArgs reads back. The view model's actionState events are filtered to unhandled content
 * and collected while the view is active. onEvent then either dismisses with a fragment result or
 * starts alcohol age verification on the hosting activity.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.basket.ui.model.BasketDialogAction
import com.renmero.mobile.android.feature.basket.ui.view.UnavailableItemsScreen
import com.renmero.mobile.android.feature.basket.ui.viewmodel.UnavailableItemsViewModel
import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class UnavailableItemsDialogFragment : Hilt_UnavailableItemsDialogFragment() {

    companion object {

        /**
         * The arguments class takes the items as an array, hence toTypedArray; mergedOrderId may
         * be null.
         */
        fun newInstance(editOrderStatus: EditOrderStatus, mergedOrderId: String?, items: List<CartUnavailableItem>) =
            UnavailableItemsDialogFragment()
                .apply { arguments = UnavailableItemsDialogFragmentArgs(editOrderStatus, items.toTypedArray(), mergedOrderId).toBundle() }
    }

    private val viewModel by viewModels<UnavailableItemsViewModel>()

    private val navArgs by navArgs<UnavailableItemsDialogFragmentArgs>()

    @Inject
    lateinit var performAlcoholAgeVerification: ActivityUseCase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With cancelation off, back presses and outside taps do not dismiss the dialog, so
        // Continue and Close are the actions here that close it and send the result.
        this.isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, matching the
            // view-scoped collection in onViewCreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UnavailableItemsScreen(
                    viewModel,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events already handled are not delivered again when the view is re-created.
        UnavailableItemsFlow(viewModel.actionState).collectWhileActive(viewLifecycleOwner) { onEvent(it) }
    }

    private fun onEvent(event: BasketDialogAction) {
        when (event) {
            BasketDialogAction.Continue.INSTANCE, BasketDialogAction.Close.INSTANCE -> dismissWithResult()
            BasketDialogAction.RequestAlcoholAgeVerification.INSTANCE -> {
                // The activity is captured before launching. The coroutine runs in the view
                // lifecycle scope and is cancelled with it.
                val activity = requireActivity()
                viewLifecycleOwner.lifecycleScope.launch {
                    performAlcoholAgeVerification.execute(activity)
                }
            }
        }
    }

    private fun dismissWithResult() {
        dismiss()
        // The status is the one passed to newInstance, and Continue and Close send the same
        // result.
        val bundle = Bundle().apply { putParcelable("ARG_EDIT_ORDER_STATUS", navArgs.editOrderStatus) }
        setFragmentResult("unavailable_item_dialog_dismissed", bundle)
    }

    // Emits only the events whose content has not been handled yet.
    private class UnavailableItemsFlow(private val source: Flow<EventState<BasketDialogAction>>) : Flow<BasketDialogAction> {

        override suspend fun collect(collector: FlowCollector<BasketDialogAction>) {
            source.collect(NonNullItemCollector(collector))
        }

        private class NonNullItemCollector(
            private val downstream: FlowCollector<BasketDialogAction>
        ) : FlowCollector<EventState<BasketDialogAction>> {

            override suspend fun emit(value: EventState<BasketDialogAction>) {
                // Null content is dropped, and anything else goes downstream.
                value.getContentIfNotHandled()?.let { downstream.emit(it) }
            }
        }
    }
}
