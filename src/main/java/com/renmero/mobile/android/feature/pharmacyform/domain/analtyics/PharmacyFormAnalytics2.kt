/*
 * Registers pharmacy-form analytics events with a page-view tracker. Each public method hands the
 * tracker a listener. When the tracker calls that listener with a page-view id, it builds one
 * event through the injected PharmacyFormAnalytics builder, passing the flow, the screen, the time
 * formatted with milliseconds and the contribution name. trackError adds optional error details,
 * and the nested ErrorReason2 types supply its reason strings.
 */
package com.renmero.mobile.android.feature.pharmacyform.domain.analtyics

import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.util.DateTimeUtils
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.WebViewEvent
import java.time.OffsetDateTime

class PharmacyFormAnalytics2 @javax.inject.Inject constructor(private val analytics: PageViewTracker, private val errorReason: PharmacyFormAnalytics) {

    fun trackView(
        screenName: String,
        flowName: String,
        time: OffsetDateTime,
        contributionName: String,
    ) {
        // Nothing is built here: the builder runs only when the tracker calls back with a
        // page-view id, and the time is formatted at that point. trackView routes to
        // buildDeleteItemEvent.
        analytics.setEventListener { pageViewUuid ->
            errorReason.buildDeleteItemEvent(
                pageViewUuid,
                flowName,
                screenName,
                DateTimeUtils.instance.formatWithMillis(time),
                contributionName,
            )
        }
    }

    fun trackFailure(
        screenName: String,
        flowName: String,
        time: OffsetDateTime,
        contributionName: String,
    ) {
        // Follows the same deferred pattern as trackView, but routes to buildModalClosedEvent.
        analytics.setEventListener { pageViewUuid ->
            errorReason.buildModalClosedEvent(
                pageViewUuid,
                flowName,
                screenName,
                DateTimeUtils.instance.formatWithMillis(time),
                contributionName,
            )
        }
    }

    /**
     * Every error field is optional. isError only decides whether the error-type argument is
     * "error" or null, and errorReason contributes just its reason string.
     */
    fun trackError(
        screenName: String,
        flowName: String,
        time: OffsetDateTime,
        contributionName: String,
        isError: Boolean = false,
        errorReason: ErrorReason2? = null,
        isAnyErrorListed: Boolean? = null,
        errorCode: Int? = null,
        message: String? = null,
    ) {
        analytics.setEventListener { pageViewUuid ->
            // The parameter shadows the property of the same name, so the property is qualified.
            this.errorReason.buildModalDisplayedEvent(
                pageViewUuid,
                flowName,
                screenName,
                DateTimeUtils.instance.formatWithMillis(time),
                contributionName,
                if (isError) "error" else null,
                errorReason?.reason,
                isAnyErrorListed,
                errorCode,
                message,
            )
        }
    }

    fun trackSubmit(
        screenName: String,
        flowName: String,
        time: OffsetDateTime,
        contributionName: String,
    ) {
        analytics.setEventListener { pageViewUuid ->
            errorReason.buildSubmitClickedEvent(
                pageViewUuid,
                flowName,
                screenName,
                DateTimeUtils.instance.formatWithMillis(time),
                contributionName,
            )
        }
    }

    /**
     * Each subtype fixes the reason string that trackError sends. For example,
     * WebViewNotSupported("110") gives "web_view_not_supported-110", and BrokenConnection falls
     * back to "broken_connection" when the load error has no description.
     */
    sealed class ErrorReason2(val reason: String) {
        data class WebViewNotSupported(val webViewVersion: String) : ErrorReason2("web_view_not_supported-$webViewVersion")
        data class BrokenConnection(val error: WebViewEvent.LoadError) :
            ErrorReason2(error.errorDescription ?: "broken_connection")
        data class IframeMessageReason(val message: String?) : ErrorReason2(message ?: "")
    }
}
