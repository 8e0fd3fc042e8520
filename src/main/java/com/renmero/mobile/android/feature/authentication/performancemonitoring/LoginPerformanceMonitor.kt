/*
 * startTrace begins a span from LoginTracing, while trackLogin finishes one labelled "Login" and
 * logError finishes one carrying the failing source and error instead.
 */
package com.renmero.mobile.android.feature.authentication.performancemonitoring

import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import javax.inject.Inject

internal class LoginPerformanceMonitor @Inject constructor(private val monitor: Tracing) {

    fun startTrace() {
        monitor.startSpan(LoginTracing.INSTANCE.startLoginTrace(), null, true)
    }

    fun logError(source: String, error: Throwable?) {
        monitor.finishSpan(LoginTracing.INSTANCE.createLoginTrace(null, source, error))
    }

    fun trackLogin() {
        monitor.finishSpan(LoginTracing.INSTANCE.createLoginTrace("Login", null, null))
    }
}
