/*
 * Shows the product-details instalments screen in Compose inside a bottom sheet fragment and opens
 * links that its view model emits. The fragment and the screen share one view model. The fragment
 * collects that view model's event flow and sends link URLs to the injected UriNavigator. Plans
 * passed to newInstance are stored in the fragment arguments under the key "data".
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductDetailsPaymentInstalmentsBottomSheetFragment : Hilt_ProductDetailsPaymentInstalmentsBottomSheetFragment() {

    @Inject
    lateinit var uriLauncher: UriNavigator

    /**
     * Scoped to this fragment, so the composed screen and the event collector use the same
     * instance across configuration changes.
     */
    private val viewModel by viewModels<ProductDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below that state, so links open only while the sheet is in the foreground and never
            // after the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventsFlow.collect(::handleEvents)
            }
        }
    }

    private fun handleEvents(event: ProductDetailsEvent) {
        // An event whose linkUrl is null is ignored, and nothing is opened.
        when (event) {
            is ProductDetailsEvent.LinkTextClickedEvent -> event.linkUrl?.let(uriLauncher::openUrl)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        // Interop connection so the hosting bottom sheet reacts to nested scrolling of the Compose content
        Surface(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        ) {
            // The screen's back action dismisses the bottom sheet.
            ProductDetailsPaymentInstalmentsScreen(
                viewModel = viewModel,
                onBack = ::dismiss,
            )
        }
    }

    companion object {
        /**
         * bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
         * FinancingPlans must be Parcelable or Serializable.
         */
        fun newInstance(plans: FinancingPlans): ProductDetailsPaymentInstalmentsBottomSheetFragment {
            return ProductDetailsPaymentInstalmentsBottomSheetFragment().apply {
                arguments = bundleOf("data" to plans)
            }
        }
    }
}
