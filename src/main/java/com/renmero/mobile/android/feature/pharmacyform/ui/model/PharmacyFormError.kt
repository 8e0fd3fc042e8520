/*
 * Sealed set of pharmacy form failures, each carrying its own detail: a WebView version string, a
 * nullable reason, or a WebView load error event.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.model

import com.renmero.mobile.android.feature.pharmacyform.ui.compose.WebViewEvent

sealed class PharmacyFormError {

    data class WebViewNotSupported(
        val webViewVersion: String,
    ) : PharmacyFormError()

    data class ShipmentDateTooEarly(
        val reason: String?,
    ) : PharmacyFormError()

    data class TechnicalError(
        val reason: String?,
    ) : PharmacyFormError()

    data class WebViewError(
        val loadError: WebViewEvent.LoadError,
    ) : PharmacyFormError()
}
