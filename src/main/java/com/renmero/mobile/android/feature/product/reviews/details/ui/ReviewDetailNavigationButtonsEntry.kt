package com.renmero.mobile.android.feature.product.reviews.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of ReviewDetailNavigationButtonsKt.ReviewDetailNavigationButtons (compiled
 * form): previous and next buttons; on the last review, next loads the next page.
 */
@Composable
internal fun ReviewDetailNavigationButtonsContent(
    isLastReview: Boolean,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ReviewDetailNavigationButtonsKt.ReviewDetailNavigationButtons(
        isLastReview, onPreviousClick, onNextClick, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}
