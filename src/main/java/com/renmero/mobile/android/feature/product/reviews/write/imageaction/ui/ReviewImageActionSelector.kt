@file:JvmName("ReviewImageActionSelectorEntryKt")

package com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/**
 * The Kotlin entry of ReviewImageActionSelectorKt.ReviewImageActionSelector (compiled form): a
 * sheet titled [title] that lists [items], closed through [onCloseClick].
 */
@Composable
internal fun ReviewImageActionSelector(
    title: String,
    onCloseClick: () -> Unit,
    items: List<ReviewImageAction>,
) {
    ReviewImageActionSelectorKt.ReviewImageActionSelector(title, onCloseClick, items, r.of(currentComposer), 0)
}
