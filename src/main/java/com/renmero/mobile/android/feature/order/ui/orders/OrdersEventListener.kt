/*
 * Turns emitted `OrdersEvent`s into navigation: a launched effect reads the event's content and
 * dispatches to the navigator, the nav controller or the deep-link launcher. The fragment is
 * fetched through `requireFragment` only inside the branch that needs it, while the context for
 * the basket comes from composition.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.navigation.navigateSafely
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentForResultParams

@Composable
fun OrdersEventListener(
    event: EventState<OrdersEvent>,
    navigator: Navigator,
    uriHandler: DeepLinkLauncher,
    requireFragment: () -> Fragment,
) {
    val context = LocalContext.current

    // Keyed on the event holder, so the effect restarts only when a new holder instance arrives.
    LaunchedEffect(event) {
        // When `getContentIfNotHandled` yields null, the effect ends without navigating.
        val consumed = event.getContentIfNotHandled() ?: return@LaunchedEffect
        when (consumed) {
            is OrdersEvent.OrderDetail -> navigator.navigate(
                OrderDetailsParams(
                    requireFragment(),
                    consumed.orderRef,
                    consumed.isExternal,
                    consumed.sourcePageViewId,
                    consumed.source,
                ),
            )

            is OrdersEvent.UpdateFailedPayment -> navigator.navigate(
                UpdateFailedPaymentForResultParams(
                    requireFragment(),
                    consumed.orderRef,
                ),
            )

            OrdersEvent.ShowBasket -> navigator.navigate(BasketParams(context))

            // Rather than popping the back stack, this navigates to `mapFragment` through
            // `navigateSafely`, which receives the fragment as well as its controller.
            OrdersEvent.PopBackstack -> {
                val f = requireFragment()
                f.findNavController().navigateSafely(f, R.id.mapFragment)
            }

            is OrdersEvent.LaunchDeeplink -> uriHandler.launchDeepLink(
                requireFragment().requireActivity(),
                consumed.uri,
                consumed.extraParameters,
                null,
            )
        }
    }
}
