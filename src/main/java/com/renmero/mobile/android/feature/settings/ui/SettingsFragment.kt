/*
 * Hosts the settings list as Compose content. The fragment passes the route the injected
 * navigation helper, the delivery destination bottom sheet and a lambda that returns this fragment
 * as the store owner. When the fragment is destroyed, it clears the session that the navigation
 * helper holds.
 */
package com.renmero.mobile.android.feature.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.feature.settings.ui.view.SettingsListRoute
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject
    internal lateinit var settingsNavigation: SettingsNavigation

    @Inject
    internal lateinit var deliveryDestinationSelectorFactory: BottomSheetScreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        SettingsListRoute(
            navigation = settingsNavigation,
            storeOwner = { this@SettingsFragment },
            bottomSheet = deliveryDestinationSelectorFactory,
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // This runs after super.onDestroy, so the session is cleared only after the fragment's own
        // teardown.
        settingsNavigation.clearSession()
    }
}
