/*
 * Feeds the compact product details composition fixed preview view and review states, with every
 * callback an empty lambda so taps and results in the preview do nothing.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.feature.productdetails.ui.mapper.ReferencePriceUIMapperImpl
import com.renmero.mobile.android.lib.product.ui.mapper.LegalBadgeMapper

/**
 * Holds the composable lambda used by the product details screen preview as a singleton.
 */
internal object ComposableSingletonsProductDetailsScreenKt {
    val screenPreviewLambda = @Composable {
        // The context is read inside the composable lambda because LocalContext only resolves
        // during composition, and its resources are handed to the money formatter below.
        val context = LocalContext.current
        // Both mappers are constructed directly in the lambda body without remember, so a new
        // instance is made on each composition of this preview.
        ProductDetailsCompositionCompact(
            viewState = previewProductDetailsViewState,
            reviewsState = previewProductReviewsState,
            onBack = {},
            onAddToCartClick = {},
            onReserveClick = {},
            onAlcoholAgeResult = {},
            legalBadgeMapper = LegalBadgeMapper(),
            referencePriceUIMapper = ReferencePriceUIMapperImpl(
                MoneyPresentationFormatter({}, context.resources, context),
                {},
            ),
            onShowMessage = {},
            onCalloutClick = {},
            onBannerTypeClick = {},
            onSubstituteClick = {},
        )
    }
}
