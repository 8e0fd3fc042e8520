package com.renmero.mobile.android.lib.performancemonitoring

data class SpanReport(val name: SpanId, val attributes: Map<String, String> = emptyMap(), val errors: Map<String, String> = emptyMap()) {

    /**
     * With no errors the text ends in a trailing space.
     */
    override fun toString(): String = "$name $attributes ${if (errors.isNotEmpty()) "Error: $errors" else ""}"
}
