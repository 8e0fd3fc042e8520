/*
 * Chooses the page config for the current window size, using DeviceSizeQualifier to decide whether
 * the window is compact.
 */
package com.renmero.mobile.android.lib.composablepage.ui.util

import com.renmero.mobile.android.core.common.ui.DeviceSizeQualifier
import com.renmero.mobile.android.core.common.ui.WindowSize
import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfig

internal object PageConfigProvider {

    // Larger windows prefer a tablet config and fall back to the mobile one
    fun selectPageConfig(
        windowSize: WindowSize,
        pageConfigs: List<PageConfig>,
    ): PageConfig = if (DeviceSizeQualifier.isCompact(windowSize)) {
        // first throws NoSuchElementException when no MOBILE config exists. The same happens on a
        // larger window that has neither a TABLET nor a MOBILE config.
        pageConfigs.first { pageConfig ->
            pageConfig.size == ConfigSize.MOBILE
        }
    } else {
        pageConfigs.firstOrNull { pageConfig ->
            pageConfig.size == ConfigSize.TABLET
        } ?: pageConfigs.first { pageConfig ->
            pageConfig.size == ConfigSize.MOBILE
        }
    }
}
