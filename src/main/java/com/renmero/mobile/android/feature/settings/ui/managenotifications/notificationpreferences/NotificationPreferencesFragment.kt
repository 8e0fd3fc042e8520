/*
 * Hosts the notification preferences screen as a Hilt entry-point fragment whose view is a Compose
 * tree showing NotificationPreferencesRoute inside a Box.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationPreferencesFragment : Hilt_NotificationPreferencesFragment() {

    /**
     * The view comes from content rather than an inflated layout, so the inflater and container
     * are unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        Box {
            NotificationPreferencesRoute()
        }
    }
}
