package com.renmero.mobile.android.feature.product.reviews.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of ProductReviewListLoadingScreenKt.ProductReviewListLoadingScreen (compiled
 * form): the list's skeleton with its default five items, the sort placeholder when [showSort].
 */
@Composable
internal fun ProductReviewsLoadingScreen(showSort: Boolean, modifier: Modifier = Modifier) {
    ProductReviewListLoadingScreenKt.ProductReviewListLoadingScreen(
        showSort, androidx.compose.ui.r.of(modifier), 0, r.of(currentComposer), 0, 4,
    )
}
