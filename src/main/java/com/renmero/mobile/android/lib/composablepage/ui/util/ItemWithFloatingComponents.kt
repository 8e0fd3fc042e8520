/*
 * Pairs a layout item, with its floating components removed, with the components taken out of it.
 */
package com.renmero.mobile.android.lib.composablepage.ui.util

import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem

internal data class ItemWithFloatingComponents(
    val item: LayoutItem,
    val floatingComponents: List<LayoutItem.Component>,
)
