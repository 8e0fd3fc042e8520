package app.core

import com.braze.models.IPutIntoJson
import java.util.UUID

internal class UuidValue
    /**
     * Wraps [uuid] and caches its string form for JSON and [toString].
     *
     * @param uuid Wrapped UUID.
     */
    (private val uuid: UUID) : IPutIntoJson<Any> {
        // Computed once, so forJsonPut and toString return this same string.
        private val uuidString: String = uuid.toString()

        override fun forJsonPut(): Any {
            return uuidString
        }

        override fun toString(): String {
            return uuidString
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UuidValue) return false
            // Equality rests only on the UUID, matching hashCode.
            if (uuid != other.uuid) return false

            return true
        }

        override fun hashCode(): Int {
            return uuid.hashCode()
        }
    }
