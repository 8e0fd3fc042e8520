package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.s3
import com.renmero.mobile.android.core.common.domain.model.ProductImage

/**
 * The Kotlin entry of ProductDetailsImageCarouselKt.ProductDetailsImageCarousel (compiled form): the
 * product's images as pages; [onImagesClicked] gets the images and the tapped position. Without a
 * [shape] the carousel takes the theme's image shape.
 */
@Composable
internal fun productDetailsImageCarousel(
    images: List<ProductImage?>,
    isNew: Boolean,
    onImagesClicked: (List<ProductImage>, Int) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape? = null,
) {
    ProductDetailsImageCarouselKt.ProductDetailsImageCarousel(
        androidx.compose.ui.r.of(modifier), images.filterNotNull(), onImagesClicked, isNew,
        shape?.let { s3.of(it) }, r.of(currentComposer), 0, if (shape == null) 16 else 0,
    )
}
