/*
 * Sends app logging to Firebase Crashlytics while capping how much text each entry carries.
 * Throwables become recorded non-fatal exceptions, and text or messages become Crashlytics log
 * lines. Any message over 10,000 characters is cut to that length and marked with "... (trimmed)".
 */
package com.renmero.mobile.android.feature.common.crashlytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renmero.mobile.android.core.util.LogPriority
import com.renmero.mobile.android.core.util.MessageLogger
import timber.log.Timber

internal class CrashlyticsReporter(
    private val crashlytics: FirebaseCrashlytics,
) : MessageLogger {

    init {
        Log.d("Firebase", "Firebase Crashlytics is ENABLED in this build")
    }

    override fun logThrowable(throwable: Throwable) {
        // A null message counts as length 0, so it is never trimmed. For example, a
        // 12,000-character message becomes its first 10,000 characters plus the suffix.
        val usedThrowable = if ((throwable.message?.length ?: 0) > MAX_MESSAGE_LENGTH) {
            val trimmedMessage = throwable.message?.substring(0, MAX_MESSAGE_LENGTH).orEmpty() + "... (trimmed)"
            // The original becomes the cause, and its stack trace is copied. The report then
            // points at the original throw site rather than at this line.
            Throwable(trimmedMessage, throwable).apply {
                stackTrace = throwable.stackTrace
            }.also {
                crashlytics.log("Exception message was too long: ${throwable.message?.length}")
            }
        } else {
            throwable
        }
        crashlytics.recordException(usedThrowable)
    }

    override fun logText(text: String) {
        // Breadcrumbs go through logMessage at INFO, so the same length cap applies to them.
        logMessage("[Breadcrumb] $text", LogPriority.INFO, emptyMap<String, Unit>(), null)
    }

    override fun logMessage(message: String, logPriority: LogPriority, params: Map<String, *>, tag: String?) {
        val usedMessage = if (message.length > MAX_MESSAGE_LENGTH) {
            // This warning goes through Timber rather than straight to Crashlytics.
            Timber.tag("Firebase").w("Log message was too long: ${message.length}")
            message.take(MAX_MESSAGE_LENGTH) + "... (trimmed)"
        } else {
            message
        }
        // Only the possibly trimmed text is written, as a plain log line.
        crashlytics.log(usedMessage)
    }

    private companion object {

        const val MAX_MESSAGE_LENGTH = 10_000
    }
}
