/*
 * Pairs a page layout with its configured size.
 */
package com.renmero.mobile.android.lib.composablepage.domain.model

data class PageConfig(
    val layout: PageLayout,
    val size: ConfigSize,
)
