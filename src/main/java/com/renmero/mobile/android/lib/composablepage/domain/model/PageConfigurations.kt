package com.renmero.mobile.android.lib.composablepage.domain.model

/**
 * The page configs of one composable page, one per ConfigSize.
 */
data class PageConfigurations(
    val pageConfigs: List<PageConfig>,
)
