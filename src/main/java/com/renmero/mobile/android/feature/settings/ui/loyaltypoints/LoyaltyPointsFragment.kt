/*
 * Hosts the loyalty points screen as Compose content, wrapping LoyaltyPointsRoute in
 * OspThemeContent and handing it the fragment's requireActivity as a function reference.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspThemeContent

internal class LoyaltyPointsFragment : Hilt_LoyaltyPointsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return content {
            OspThemeContent {
                // Passed as a reference, so the activity is looked up only when the route actually
                // calls it.
                LoyaltyPointsRoute(
                    requireActivity = ::requireActivity,
                )
            }
        }
    }
}
