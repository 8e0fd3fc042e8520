/*
 * Lets callers show a sheet for a component and hide it.
 */
package com.renmero.mobile.android.lib.composablepage.ui

import androidx.compose.runtime.Composable

interface BottomSheetConfig {

    fun show(componentId: String)

    @Composable
    fun isExpanded(): Boolean

    fun hide()
}
