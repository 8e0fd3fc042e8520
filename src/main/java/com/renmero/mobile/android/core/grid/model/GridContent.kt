package com.renmero.mobile.android.core.grid.model

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Grid content exposes a stable key and the padding to put around its component. Padding is read in
 * composition.
 */
interface GridContent {

    val key: String

    @Composable
    fun getComponentPadding(): PaddingValues
}
