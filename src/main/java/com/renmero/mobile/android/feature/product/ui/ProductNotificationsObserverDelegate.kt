/*
 * Shows each value of a ProductNotifications flow as a popup inside a fragment. Collection is tied
 * to the fragment's view lifecycle, so it stops when the view is destroyed.
 */
package com.renmero.mobile.android.feature.product.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.showInFragment
import com.renmero.mobile.android.lib.product.ui.ProductNotifications
import com.renmero.mobile.android.lib.product.ui.ProductNotificationsObserver
import kotlinx.coroutines.launch

class ProductNotificationsObserverDelegate(
    private val notificationPopup: NotificationPopup,
) : ProductNotificationsObserver {
    override fun observeNotifications(
        fragment: Fragment,
        productNotification: ProductNotifications,
    ) {
        // viewLifecycleOwner throws if the fragment has no view, so call this only while the view
        // exists.
        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED by default and restarts it on
            // return. Because this is a StateFlow, the current value, which may be null, is passed
            // to showInFragment again on each restart.
            productNotification.notifications
                .flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle)
                .collect { notificationData ->
                    fragment.showInFragment(
                        notificationPopup = notificationPopup,
                        data = notificationData,
                        lifecycle = lifecycleOwner.lifecycle,
                    )
                }
        }
    }
}
