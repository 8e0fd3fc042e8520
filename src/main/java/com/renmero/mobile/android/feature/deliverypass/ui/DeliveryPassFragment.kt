/*
 * Hosts the delivery pass feature in a Hilt-injected fragment whose view is a ComposeView showing
 * the delivery pass navigation graph.
 */
package com.renmero.mobile.android.feature.deliverypass.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeliveryPassFragment : Hilt_DeliveryPassFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        DeliveryPassNavigation()
    }
}
