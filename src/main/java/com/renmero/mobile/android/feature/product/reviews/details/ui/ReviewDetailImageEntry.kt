package com.renmero.mobile.android.feature.product.reviews.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewImage

/**
 * The Kotlin entry of ReviewDetailImageKt.ReviewDetailImage (compiled form): one review image
 * filling its box.
 */
@Composable
internal fun ReviewDetailImage(image: ReviewImage, modifier: Modifier = Modifier) {
    ReviewDetailImageKt.ReviewDetailImage(image, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
