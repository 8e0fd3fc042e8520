/*
 * Fragment that shows the accessibility settings Compose screen. It returns a ComposeView as its
 * view, and that view renders AccessibilitySettingsScreen with a view model scoped to the
 * fragment.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccessibilitySettingsFragment : Hilt_AccessibilitySettingsFragment() {

    /**
     * viewModels() ties the instance to this fragment, so it outlives configuration changes while
     * the fragment exists.
     */
    private val viewModel: AccessibilitySettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ends the composition when the fragment's view lifecycle is destroyed rather than on
            // detach, so it follows the view's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AccessibilitySettingsScreen(viewModel)
            }
        }
}
