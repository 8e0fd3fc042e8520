/*
 * Shows the app language screen in a fragment by returning a Compose view that draws
 * AppLanguageRoute inside OspThemeContent. Hilt supplies dependencies through the generated
 * Hilt_AppLanguageFragment base class.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class AppLanguageFragment : Hilt_AppLanguageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content { OspThemeContent { AppLanguageRoute() } }
}
