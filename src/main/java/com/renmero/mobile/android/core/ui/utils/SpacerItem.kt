package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A lazy-list item that only leaves a vertical gap of the given height. */
fun LazyListScope.spacerItem(height: Dp) {
    item {
        Spacer(Modifier.height(height))
    }
}
