/*
 * Holds the root layout item together with its width type.
 */
package com.renmero.mobile.android.lib.composablepage.domain.model

data class PageLayout(
    val width: WidthType,
    val child: LayoutItem,
)
