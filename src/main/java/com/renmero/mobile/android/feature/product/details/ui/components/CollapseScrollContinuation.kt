package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * Scrolls the parent list back by [heightDelta]. The expanded and collapsing states are reset
 * and [seeLessClicked] is notified even if the scroll fails.
 */
suspend fun collapseScrollContinuation(
    parentLazyListState: LazyListState,
    heightDelta: Float,
    seeLessClicked: (Float) -> Unit,
    expanded: MutableState<Boolean>,
    isCollapsing: MutableState<Boolean>,
) {
    try {
        // Negated so the list moves back by the height the content lost; a delta of 300f scrolls
        // by -300f.
        parentLazyListState.scrollBy(-heightDelta)
    } finally {
        expanded.value = false
        isCollapsing.value = false
        // Reports zero because the collapse has finished.
        seeLessClicked(0f)
    }
}
