/*
 * Turns web view events and JSON messages from the form page into FormAction values. mapResponse
 * decodes a status and reason, maps the known statuses directly and passes any other status to
 * mapError. mapError splits "ERROR" by its reason and treats unknown statuses as load failures
 * flagged for the error screen.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.mapper

import com.renmero.mobile.android.feature.pharmacyform.data.WebMessageDto
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.WebViewEvent
import kotlinx.serialization.json.Json

class ResponseMapper @javax.inject.Inject constructor(private val json: Json) {
    /**
     * Both branches build an action, so this never returns null even though the return type allows
     * it.
     */
    fun toFormAction(event: WebViewEvent): FormAction? =
        when (event) {
            is WebViewEvent.LoadError -> FormAction.WebViewLoadFailed(event)
            is WebViewEvent.NotSupportedWebView -> FormAction.WebViewNotSupported(event.webViewVersion)
        }

    /**
     * Malformed JSON makes decodeFromString throw, and nothing here catches it.
     */
    fun mapResponse(response: String): FormAction? {
        val parsedStatus = parseResponse(response)
        val status = parsedStatus.first
        val reason = parsedStatus.second
        // A pending status produces no action
        return when (status) {
            "CANCEL" -> FormAction.Delete
            "OK" -> FormAction.Save
            "READY" -> FormAction.Ready
            "PENDING" -> null
            else -> mapError(status, reason)
        }
    }

    private fun mapError(
        status: String,
        reason: String?,
    ): FormAction? =
        when (status) {
            "ERROR" -> {
                val errorMessage = reason

                // The match is exact and case-sensitive: the reason "Cannot deliver at this time"
                // gives ShipmentDateTooEarly, and any other reason, null included, gives
                // TechnicalWebViewError.
                if (errorMessage == "Cannot deliver at this time") {
                    FormAction.ShipmentDateTooEarly(errorMessage)
                } else {
                    FormAction.TechnicalWebViewError(errorMessage)
                }
            }
            else -> {
                // For example, status "TIMEOUT" with reason "x" gives WebViewLoadFailed with url
                // and code null, description "x" and shouldShowErrorScreen true.
                FormAction.WebViewLoadFailed(
                    WebViewEvent.LoadError(
                        errorDescription = reason,
                        shouldShowErrorScreen = true,
                    ),
                )
            }
        }

    private fun parseResponse(response: String): Pair<String, String?> {
        val webMessage = json.decodeFromString(WebMessageDto.serializer(), response)
        return webMessage.status to webMessage.reason
    }
}
