/*
 * Shows the developer options Compose screen inside a fragment whose view is a ComposeView.
 */
package com.renmero.mobile.android.feature.developer.ui.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.feature.developer.ui.developer.view.DeveloperOptionsScreen

class DeveloperOptionsFragment : Hilt_DeveloperOptionsFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        content {
            // The screen receives the fragment itself through a lambda.
            DeveloperOptionsScreen({ this })
        }
}
