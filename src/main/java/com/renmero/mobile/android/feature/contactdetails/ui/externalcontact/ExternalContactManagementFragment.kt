/*
 * Hosts the external contact management route in a Compose view inside the app theme, with Hilt
 * injection through the generated base class.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ExternalContactManagementFragment : Hilt_ExternalContactManagementFragment() {
    /**
     * Builds a new ComposeView each time the view is created, and does not use the inflater,
     * container or saved state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content { AppTheme { ExternalContactManagementRoute() } }
}
