/*
 * Hosts the menu campaign Compose screen in a Hilt entry-point fragment. onCreateView returns a
 * ComposeView that wraps MenuCampaignScreen in OspThemeContent and hands it a lambda returning
 * this fragment.
 */
package com.renmero.mobile.android.feature.menucampaigns.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.renmero.mobile.android.core.ui.OspThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MenuCampaignsFragment : Hilt_MenuCampaignsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OspThemeContent {
                    // The lambda is used in place of the instance, so the fragment is read only
                    // when an event is handled.
                    MenuCampaignScreen(
                        fragmentProvider = {
                            this@MenuCampaignsFragment
                        },
                    )
                }
            }
        }
}
