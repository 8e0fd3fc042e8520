package com.renmero.mobile.android.lib.performancemonitoring

import com.renmero.mobile.android.core.util.Logs
import java.util.Collections
import timber.log.Timber

@JvmInline
value class SpanId(val value: String) {

    init {
        // A blank value throws before it is recorded.
        require(value.isNotBlank()) { "SpanId cannot be blank" }
        // Every id is remembered so that reuse of the same id gets reported
        if (!createdIds.add(value) && wrapping.get() != true) {
            // A duplicate is only logged, and construction still succeeds.
            Logs.logException(Timber, IllegalArgumentException("Duplicate SpanId created: $value"))
        }
    }

    override fun toString(): String = value

    companion object {
        /**
         * Ids are never removed, so the set grows for the life of the process.
         */
        private val createdIds = Collections.synchronizedSet(mutableSetOf<String>())

        /** Set while [wrap] builds an id, so that wrapping a registered value is not a duplicate. */
        private val wrapping = ThreadLocal<Boolean>()

        /** The id for a value (usually one registered already), without reporting it as a duplicate. */
        fun wrap(value: String): SpanId {
            wrapping.set(true)
            try {
                return SpanId(value)
            } finally {
                wrapping.set(false)
            }
        }

        /**
         * Creates (and so records) the span id and hands back its value; the Java span name
         * constants are declared through it.
         */
        @JvmStatic
        fun registerSpanId(value: String): String = SpanId(value).value
    }
}
