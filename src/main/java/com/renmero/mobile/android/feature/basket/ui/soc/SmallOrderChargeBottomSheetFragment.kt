/*
 * Shows the small order charge bottom sheet in Compose, built from state passed in through the
 * fragment arguments. newInstance stores the state in a bundle, and onCreateView reads it back
 * under the same key before setting the content. The sheet's close and learn-more callbacks come
 * back to this fragment. The fragment reports each of them through the ViewModel, then dismisses
 * itself.
 */
package com.renmero.mobile.android.feature.basket.ui.soc

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.core.tk
import com.renmero.mobile.android.core.ui.AppThemeContent
import com.renmero.mobile.android.feature.basket.ui.SmallOrderChargeBottomSheet
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Covers the untyped getParcelable call, which is deprecated, on the pre-Tiramisu branch.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class SmallOrderChargeBottomSheetFragment : Hilt_SmallOrderChargeBottomSheetFragment() {

    @Inject
    lateinit var uriLauncher: UriNavigator

    /**
     * Created lazily on first access, which here happens only inside the close and learn-more
     * handlers.
     */
    private val viewModel by viewModels<SmallOrderChargeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val bundle = requireArguments()
        // From API 33 the typed getParcelable is used; older versions use the untyped call with a
        // safe cast, so a stored value of another type becomes null.
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ARG_SMALL_ORDER_CHARGE_INFO_STATE, SmallOrderChargeBottomSheetState::class.java)
        } else {
            bundle.getParcelable<Parcelable>(ARG_SMALL_ORDER_CHARGE_INFO_STATE) as? SmallOrderChargeBottomSheetState
        } ?: run {
            tk.a("SmallOrderCharge info bottom sheet was called without arguments")
            return null
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying the
            // sheet's UI to the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderContent(state) }
        }
    }

    @Composable
    private fun renderContent(state: SmallOrderChargeBottomSheetState) {
        AppThemeContent {
            renderSheetContent(state)
        }
    }

    @Composable
    private fun renderSheetContent(state: SmallOrderChargeBottomSheetState) {
        // With skipPartiallyExpanded set, the sheet opens straight to full height and has no
        // half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        SmallOrderChargeBottomSheet(
            sheetState = sheetState,
            dismiss = ::dismissOnClose,
            state = state,
            onLearnMoreClick = ::onLearnMoreClicked,
        )
    }

    /**
     * The close event is tracked before dismiss() so that the report is sent while the fragment is
     * still attached.
     */
    private fun dismissOnClose() {
        viewModel.trackClosed()
        dismiss()
    }

    /**
     * Tracks the click, opens the given URL through the injected navigator, and only then
     * dismisses the sheet.
     */
    private fun onLearnMoreClicked(url: String) {
        viewModel.trackLearnMoreClicked()
        uriLauncher.openUrl(url)
        dismiss()
    }

    companion object {

        private const val ARG_SMALL_ORDER_CHARGE_INFO_STATE = "ARG_SMALL_ORDER_CHARGE_INFO_STATE"

        /**
         * This is the intended way to build the fragment, because onCreateView expects the state
         * under this argument key.
         */
        fun newInstance(state: SmallOrderChargeBottomSheetState) = SmallOrderChargeBottomSheetFragment().apply {
            arguments = bundleOf(
                ARG_SMALL_ORDER_CHARGE_INFO_STATE to state,
            )
        }
    }
}
