package com.renmero.mobile.android.lib.performancemonitoring

data class SpanReport(@get:JvmName("getName") val name: SpanId, val attributes: Map<String, String> = emptyMap(), val errors: Map<String, String> = emptyMap()) {

    /**
     * For Java callers, which hold the span id as its registered String value and cannot call the
     * constructors that take the inline SpanId. The id is wrapped without being recorded again.
     */
    constructor(name: String, attributes: Map<String, String>, errors: Map<String, String>, marker: Any?) :
        this(SpanId.wrap(name), attributes, errors)

    /** As above; mask bit 2 leaves out the attributes and bit 4 the errors, as the Kotlin defaults do. */
    constructor(name: String, attributes: Map<String, String>?, errors: Map<String, String>?, mask: Int, marker: Any?) :
        this(
            SpanId.wrap(name),
            if (mask and 2 != 0) emptyMap() else requireNotNull(attributes),
            if (mask and 4 != 0) emptyMap() else requireNotNull(errors),
        )

    /**
     * With no errors the text ends in a trailing space.
     */
    override fun toString(): String = "$name $attributes ${if (errors.isNotEmpty()) "Error: $errors" else ""}"
}
