/*
 * Hosts the push notification settings screen in a Fragment by returning a Compose view that
 * renders the route inside the app theme.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManagePushNotificationsFragment : Hilt_ManagePushNotificationsFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        // The route gets its view model through its default parameter.
        OspThemeContent { ManagePushNotificationsRoute() }
    }
}
