package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable

/** The image URL builder the product details content provides to its items: the one the image carousel reads. */
val LocalUrlBuilder: ProvidableCompositionLocal<UrlBuilder> = ProductDetailsImageCarouselKt.imageUrlProvider

/** The product carousel the product details content provides to its items: the one the additional products carousel reads. */
@Suppress("UNCHECKED_CAST")
val LocalProductCarousel = ProductDetailsCarousel.productCarouselBuilderLocal as ProvidableCompositionLocal<ProductCarouselComposable>
