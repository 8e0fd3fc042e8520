/*
 * Shows the appearance settings Compose screen inside a Fragment, wrapped in OspThemeContent.
 */
package com.renmero.mobile.android.feature.appearancesettings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspThemeContent

class AppearanceSettingsFragment : Hilt_AppearanceSettingsFragment() {
    /**
     * Returns a ComposeView built by content, so no XML layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content { OspThemeContent { AppearanceSettingsScreen() } }
}
