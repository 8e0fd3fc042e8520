/*
 * Grid content that turns a product list and a column count into real content, adding no padding
 * itself.
 */
package com.renmero.mobile.android.core.grid.model

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

interface GridPreLayoutContent : GridContent {
    fun createContent(products: List<Any?>, columns: Int): GridContent

    @Composable
    override fun getComponentPadding(): PaddingValues = PaddingValues.Zero
}
