package com.renmero.mobile.android.core.performance

/**
 * Named performance traces: one is started by name and stopped by the same name, with attributes
 * that say where the measured flow ended.
 */
interface FirebasePerformanceMeter {
    fun startTrace(name: String)

    fun stopTrace(performanceName: String, attributes: Map<String, String> = emptyMap())

    /** Stops the trace of that name with its attributes, like [stopTrace]. */
    fun recordTrace(name: String, attributes: Map<String, String>)
}
