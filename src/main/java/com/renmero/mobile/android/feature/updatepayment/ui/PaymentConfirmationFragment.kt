/*
 * Hosts the payment confirmation screen as Compose content. onCreateView builds a tree that wraps
 * the route in the app theme and in an impression state keyed by the view model's page view id.
 * The route reports navigation through two callbacks, which either go home or clear part of the
 * back stack and open the order list. Hilt injects navigator when the fragment attaches, before
 * any callback can run.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.updatepayment.UpdatePaymentResIds
import com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentConfirmationRoute
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentConfirmationFragment : Hilt_PaymentConfirmationFragment() {

    /**
     * The view model is scoped to this fragment and created lazily on first access during
     * composition.
     */
    private val viewModel: FailedPaymentsViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content {
        ComposeContent()
    }

    @Composable
    private fun ComposeContent() {
        OspThemeContent {
            PaymentContent()
        }
    }

    @Composable
    private fun PaymentContent() {
        // Collection runs only while the lifecycle is at least STARTED, so the page view id stops
        // updating in the background.
        val pageViewId = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()
        ProvideImpressionFastState(
            pageViewIdState = pageViewId,
        ) {
            PaymentScreen()
        }
    }

    @Composable
    private fun PaymentScreen() {
        PaymentConfirmationRoute(
            onNavigateToOrders = remember(this) { { navigateToOrders() } },
            onNavigateToHome = remember(this) { { navigateToHome() } },
            viewModel = viewModel,
        )
    }

    private fun navigateToHome() {
        navigator.navigate(HomeNavigation.FromFragment(this))
    }

    private fun navigateToOrders() {
        // This pops up to and including the progressViewId destination before opening the order
        // list. If that id is not on the back stack, nothing is popped.
        findNavController().popBackStack(UpdatePaymentResIds.progressViewId, true)
        navigator.navigate(OrderListParams(this))
    }

    companion object
}
