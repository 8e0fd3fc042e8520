package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.analytics.events.ScreenSection

/**
 * The Kotlin entry of ProductDetailsCarousel.ProductDetailsAdditionalProductsCarousel (compiled
 * form): the carousel of [uiModels] titled [title], reported under [screenSection].
 */
@Composable
internal fun ProductDetailsAdditionalProductsCarousel(
    uiModels: List<*>,
    @StringRes title: Int,
    screenSection: ScreenSection,
) {
    ProductDetailsCarousel.ProductDetailsAdditionalProductsCarousel(
        uiModels, title, screenSection, androidx.compose.ui.r.M0, r.of(currentComposer), 0, 8,
    )
}
