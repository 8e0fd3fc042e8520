/*
 * Shows the OSS plugin screen inside the app theme, building the fragment's view as a ComposeView
 * through content instead of inflating a layout, so the inflater, container and saved state are
 * not used.
 */
package com.renmero.mobile.android.feature.settings.ui.ospplugin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OSSPluginFragment : Hilt_OSSPluginFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            OspThemeContent {
                OSSPluginScreenKt.OSSPluginScreen(r.of(currentComposer), 0)
            }
        }
    }
}
