/*
 * Hosts the wallet screen as a Compose view driven by WalletViewModel and turns one-shot events
 * from the view model's uiState into navigation. On every resume it asks the view model to record
 * a page view, whose id later tags click analytics. Once the view exists, it collects unhandled
 * events while the view lifecycle is active. It also listens for the "addPaymentMethodRequestKey"
 * fragment result, which makes the view model reload the wallet and post a success notification.
 */
package com.renmero.mobile.android.feature.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.wallet.ui.list.WalletPaymentMethodScreen
import com.renmero.mobile.android.lib.wallet.navigation.WalletNavigationRoute
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull

@AndroidEntryPoint
internal class WalletFragment : Hilt_WalletFragment() {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: WalletViewModel by viewModels()

    @Inject
    lateinit var errorStatePresentationMapper: ErrorMessageMapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, so the
        // Compose content is torn down together with the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            WalletPaymentMethodScreen(
                viewModel,
                errorStatePresentationMapper
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh page view id is stored on each resume, replacing the previous one, so clicks
        // after returning to the screen are tied to the newest view.
        viewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only states that still carry an event are forwarded
        viewModel.uiState
            .mapNotNull { it.getContentIfNotHandled() }
            .collectWhileActive(viewLifecycleOwner) { handleEvent(it) }

        // The listener is bound to the view lifecycle, so it is removed when the view is destroyed
        // and registered again when the view is recreated.
        parentFragmentManager.setFragmentResultListener(
            "addPaymentMethodRequestKey",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.onPaymentMethodAdded()
        }
    }

    /**
     * Only ShowAddPaymentMethod leads to an action, and every other event is consumed without
     * effect.
     */
    private fun handleEvent(event: WalletEvent) {
        when (event) {
            is WalletEvent.ShowAddPaymentMethod -> {
                openAddPaymentMethod()
            }
            else -> Unit
        }
    }

    private fun openAddPaymentMethod() {
        navigator.navigate(WalletNavigationRoute(this))
    }
}
