/*
 * Named span event with attributes and an optional timestamp; toString omits the timestamp.
 */
package com.renmero.mobile.android.lib.performancemonitoring

data class SpanEvent(val name: String, val attributes: Map<String, String> = emptyMap(), val timestamp: Long? = null) {

    override fun toString(): String = "$name: $attributes"
}
