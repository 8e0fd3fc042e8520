/*
 * Wraps a string so it is put into JSON as the plain string and printed as it. Equality and hash
 * use only that string, so equal texts match as map keys.
 */
package app.core

import com.braze.models.JsonPuttable

internal class JsonStringValue(val value: String) : JsonPuttable {
    override fun forJsonPut(): Any = value

    override fun toString(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonStringValue) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
