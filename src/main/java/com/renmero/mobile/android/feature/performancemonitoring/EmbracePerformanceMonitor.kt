/*
 * Forwards the app's performance-monitoring calls to the Embrace SDK: starting it, exceptions, log
 * messages, breadcrumbs, spans and session properties. Each forwarding method first checks
 * Embrace.isStarted, so calls made before init(context) are dropped, some with a Timber note. The
 * only state is a flag that is raised once a user identifier has been passed to Embrace, and
 * isEnabled reports that flag. Spans are wrapped in EmbraceSpanAdapter and unwrapped again when
 * they are passed back as parents.
 */
package com.renmero.mobile.android.feature.performancemonitoring

import android.content.Context
import android.util.Log
import com.renmero.mobile.android.core.util.LogPriority
import com.renmero.mobile.android.feature.performancemonitoring.mapper.TimestampMapper
import com.renmero.mobile.android.feature.performancemonitoring.modal.EmbraceSpanAdapter
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTrace
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity
import io.embrace.android.embracesdk.f
import io.embrace.android.embracesdk.spans.AutoTerminationMode
import timber.log.Timber
import javax.inject.Inject

class EmbracePerformanceMonitor @Inject constructor(private val tracker: TimestampMapper) : PerformanceMonitor {
    /**
     * Starts false and is set to true only by logMessage, after setUserIdentifier has been called;
     * nothing here resets it.
     */
    private var userIdentifierSet: Boolean = false

    /**
     * Queried again on every access, so it follows the SDK's current state.
     */
    private val isStarted get() = Embrace.isStarted()

    init {
        Log.d("Embrace", "Embrace is ENABLED in this build.")
    }

    override fun init(context: Context) {
        // Guards against a second start, so repeated init calls only log.
        if (isStarted) {
            Timber.tag("Embrace").d("Embrace: Trying to start an already started instance.")
        } else {
            Timber.tag("Embrace").i("Starting SDK")
            Embrace.start(context)
        }
    }

    /**
     * True only after logMessage has run while the SDK was started.
     */
    override fun isEnabled() = userIdentifierSet

    /**
     * The when is used as an expression with no else branch, so a new LogPriority value would fail
     * to compile here.
     */
    fun toSeverity(priority: LogPriority): Severity {
        return when (priority) {
            LogPriority.INFO -> Severity.INFO
            LogPriority.WARNING -> Severity.WARNING
            LogPriority.ERROR -> Severity.ERROR
        }
    }

    override fun recordException(e: Throwable) {
        if (!isStarted) return
        Embrace.logException(e)
    }

    /**
     * Passes s to Embrace as the user identifier and raises userIdentifierSet; before the SDK
     * starts, the value is dropped.
     */
    override fun logMessage(s: String) {
        if (!isStarted) {
            Timber.tag("Embrace")
                .i("Attempted to set user identifier while SDK is not started. Identifier will be dropped.")
        } else {
            Embrace.setUserIdentifier(s)
            userIdentifierSet = true
        }
    }

    override fun recordPayload(name: String, priority: LogPriority, properties: Map<String, String>, payload: ByteArray?) {
        if (!isStarted) return
        // The overload that takes a payload is used only when a payload is present.
        if (payload != null) {
            Embrace.logMessage(name, toSeverity(priority), properties, payload)
        } else {
            Embrace.logMessage(name, toSeverity(priority), properties)
        }
    }

    /**
     * Records s as an Embrace breadcrumb.
     */
    override fun clearTrace(s: String) {
        if (!isStarted) return
        Embrace.addBreadcrumb(s)
    }

    override fun startTrace(
        name: String,
        parentHandle: PerformanceTrace?,
        isBackground: Boolean,
    ): PerformanceTrace? {
        if (!isStarted) return null
        // Only parents wrapped in EmbraceSpanAdapter can be attached; any other PerformanceTrace
        // type becomes null here.
        val parentSpan = parentHandle as? EmbraceSpanAdapter
        val parent = parentSpan?.span
        // Warns when a parent was supplied but cannot be used, and the span is then created
        // without a parent.
        if (parentHandle != null && parent == null) {
            Timber.tag("Embrace").w("Unexpected SpanHandle, parent span will be dropped")
        }
        // isBackground selects AutoTerminationMode.ON_BACKGROUND; otherwise the two-argument
        // overload is used.
        val span = if (isBackground) {
            Embrace.createSpan(name, parent, AutoTerminationMode.ON_BACKGROUND)
        } else {
            Embrace.createSpan(name, parent)
        }
        return EmbraceSpanAdapter(span)
    }

    override fun setUserProperty(key: String, value: String, permanent: Boolean) {
        if (!isStarted) {
            Timber.tag("Embrace")
                .i("Attempted to add session property while SDK is not started. Property will be dropped.")
        } else {
            // The permanent flag picks the third argument, PERMANENT when true and USER_SESSION
            // otherwise.
            Embrace.addUserSessionProperty(
                key,
                value,
                if (permanent) {
                    f.PERMANENT
                } else {
                    f.USER_SESSION
                },
            )
        }
    }
}
