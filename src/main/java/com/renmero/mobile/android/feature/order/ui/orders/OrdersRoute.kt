/*
 * Hosts the orders screen. It collects the view model's state, event and page-view-id flows in a
 * lifecycle-aware way and wires analytics and fragment-result callbacks before rendering the
 * screen. Resuming triggers onResume and then a page view, and leaving composition flushes tracked
 * events. One-shot events go to OrdersEventListener, and the screen is drawn inside
 * ProvideImpressionFastState with the page view id.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.order.composedui.OrdersScreenKt
import com.renmero.mobile.android.feature.order.composedui.model.OrderEvent

@Suppress("LongMethod", "LabeledExpression", "UNCHECKED_CAST")
@Composable
public fun OrdersRoute(viewModel: OrdersViewModel = hiltViewModel(), requireFragment: () -> Fragment) {
    // Collection pauses while the lifecycle is below STARTED, so the values delivered here reflect
    // only the time the screen was visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val pageViewIdFlowResult by viewModel.actions.collectAsStateWithLifecycle()
    // This is kept as a State holder rather than delegated, so ProvideImpressionFastState receives
    // the holder and reads its current value itself.
    val pageViewId = viewModel.pageViewIdState.collectAsStateWithLifecycle()

    // This runs on every ON_RESUME, including a return from another screen, so each resume sends a
    // new page view after onResume.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
        viewModel.sendPageView()
    }

    // The Unit key sets this effect up once per entry into composition, so tracked events are sent
    // exactly when the route leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.sendTrackedEvents()
        }
    }

    // A reported failed-payment result triggers a forced refresh of the orders.
    failedPaymentResultListener(requireFragment) { viewModel.onAction(OrderEvent.ForceRefresh) }

    OrdersEventListener(
        event = pageViewIdFlowResult as EventState<OrdersEvent>,
        navigator = viewModel.navigator,
        uriHandler = viewModel.uriHandler,
        requireFragment = requireFragment,
    )

    ProvideImpressionFastState(pageViewId) {
        OrdersScreenKt.OrdersScreen(state, viewModel::onAction, androidx.compose.runtime.r.of(currentComposer), 0)
    }
}
