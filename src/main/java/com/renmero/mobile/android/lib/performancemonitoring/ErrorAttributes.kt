/*
 * Turns an optional message and an optional throwable into string attributes for error reporting;
 * the two maps use different keys, so joining them loses nothing.
 */
package com.renmero.mobile.android.lib.performancemonitoring

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException

object ErrorAttributes {

    fun buildErrorAttributes(
        message: String?,
        error: Throwable?,
    ): Map<String, String> = buildMessageAttributes(message) + buildExceptionAttributes(error)

    fun buildMessageAttributes(
        message: String?,
    ): Map<String, String> {
        return message?.let {
            mapOf(
                "errorMessage" to it,
            )
        }.orEmpty()
    }

    fun buildExceptionAttributes(
        error: Throwable?,
    ): Map<String, String> {
        // Computed even when error is null, but then discarded, since let yields null and orEmpty
        // returns an empty map.
        val httpCode = if (error is ApiException) error.statusCode.toString() else "N/A"
        return error?.let {
            mapOf(
                "errorCause" to (it::class.simpleName ?: ""),
                "errorHttpCode" to httpCode,
            )
        }.orEmpty()
    }
}
