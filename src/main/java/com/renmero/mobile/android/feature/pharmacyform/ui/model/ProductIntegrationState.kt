/*
 * Sealed states for integrating one product, each passing its own productReference and title up to
 * the base class, so code holding any state can read both without a when.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.model

sealed class ProductIntegrationState(
    open val productReference: String,
    open val title: String,
) {

    /**
     * The only state carrying webViewData, which counts in equals and copy like every other
     * constructor property.
     */
    data class ReadyToIntegrate(
        override val productReference: String,
        override val title: String,
        val webViewData: String,
    ) : ProductIntegrationState(productReference, title)

    /**
     * Holds url and baseUrl as two separate strings rather than one combined value.
     */
    data class WaitingForIntegrate(
        override val productReference: String,
        override val title: String,
        val url: String,
        val baseUrl: String,
    ) : ProductIntegrationState(productReference, title)

    data class Saved(
        override val productReference: String,
        override val title: String,
    ) : ProductIntegrationState(productReference, title)

    data class ShipmentTooEarly(
        override val productReference: String,
        override val title: String,
    ) : ProductIntegrationState(productReference, title)

    data class TechnicalFailure(
        override val productReference: String,
        override val title: String,
    ) : ProductIntegrationState(productReference, title)

    /**
     * Adds content, while the Saved, ShipmentTooEarly, TechnicalFailure and
     * ShipmentTooEarlyRemovingProduct states carry only the reference and title.
     */
    data class WebViewUnavailable(
        override val productReference: String,
        override val title: String,
        val content: String,
    ) : ProductIntegrationState(productReference, title)

    data class ShipmentTooEarlyRemovingProduct(
        override val productReference: String,
        override val title: String,
    ) : ProductIntegrationState(productReference, title)
}
