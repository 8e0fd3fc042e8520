/*
 * Actions the form UI takes from page messages and web view events; Delete, Ready and Save come
 * from status strings, and the rest carry error details.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.mapper

import com.renmero.mobile.android.feature.pharmacyform.ui.compose.WebViewEvent

sealed class FormAction {
    data object Delete : FormAction()

    data object Ready : FormAction()

    data object Save : FormAction()

    data class ShipmentDateTooEarly(val reason: String?) : FormAction()

    data class TechnicalWebViewError(val reason: String?) : FormAction()

    data class WebViewLoadFailed(val data: WebViewEvent.LoadError) : FormAction()

    data class WebViewNotSupported(val webViewVersion: String) : FormAction()
}
