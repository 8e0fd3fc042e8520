package com.renmero.mobile.android.feature.product.reviews.ui.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel

/**
 * The Kotlin entry of ProductReviewRowKt.ProductReviewRow (compiled form): one review with its
 * helpfulness vote (review id), the vote error message and the tapped image index.
 */
@Composable
fun ProductReviewRow(
    review: ProductReviewUiModel,
    showImages: Boolean,
    onHelpfulClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onRowAction: (String) -> Unit,
    onImageClick: (Int) -> Unit,
) {
    ProductReviewRowKt.ProductReviewRow(
        review, showImages, onHelpfulClick, androidx.compose.ui.r.of(modifier), onRowAction, onImageClick,
        r.of(currentComposer), 0, 0,
    )
}
