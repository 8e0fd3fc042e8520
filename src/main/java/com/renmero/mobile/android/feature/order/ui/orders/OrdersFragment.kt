/*
 * Hosts the orders screen as Compose content inside a Hilt-injected fragment, handing the route a
 * lambda that returns the fragment for later navigation calls.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrdersFragment : Hilt_OrdersFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        OspThemeContent {
            // Remembered against the fragment so recomposition reuses the same lambda instead of
            // passing a new one to `OrdersRoute`.
            val host = remember(this) { { this } }
            OrdersRoute(requireFragment = host)
        }
    }
}
