/*
 * Hosts the environment switch screen in a Hilt-injected fragment whose view is a ComposeView
 * running SwitchEnvironmentRoute inside AppTheme.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SwitchEnvironmentFragment : Hilt_SwitchEnvironmentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // content creates the ComposeView for this fragment, and the themed route is its only
        // content.
        return content { AppTheme { SwitchEnvironmentRoute() } }
    }
}
