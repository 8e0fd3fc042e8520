/*
 * Holds an event name and its properties; addProperties returns a copy where new pairs replace
 * equal keys.
 */
package com.renmero.mobile.android.core.analytics.reporters.braze

data class BrazeAnalyticsEvent(val name: String, val properties: Map<String, Any?>) {
    fun addProperties(vararg properties: Pair<String, Any?>) = this.copy(properties = this.properties + properties)
}
