package com.renmero.mobile.android.feature.product.reviews.write.ui

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteViewModel

/** The write-review destination of the product details graph: the form screen, closed by [onBackPressed]. */
@Composable
fun writeProductReviewScreen(viewModel: ReviewWriteViewModel, onBackPressed: () -> Unit) {
    WriteProductReviewScreen(onDismissClick = onBackPressed, viewModel = viewModel)
}
