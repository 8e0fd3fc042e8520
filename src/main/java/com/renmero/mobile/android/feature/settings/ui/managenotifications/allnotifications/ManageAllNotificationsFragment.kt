/*
 * Hosts the ManageAllNotificationsRoute Compose screen inside a Hilt-injected fragment, whose view
 * is the composition built in onCreateView.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content

internal class ManageAllNotificationsFragment : Hilt_ManageAllNotificationsFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            // The lambda hands the route this fragment on demand instead of a stored reference.
            ManageAllNotificationsRoute(requireFragment = { this@ManageAllNotificationsFragment })
        }
    }
}
