/*
 * Wraps an event name and payload into a nested event object, where the payload carries optional
 * title, button title and name strings. All three classes compare, hash and print by their fields.
 * Two EventRequests are therefore equal when the names match and every payload field matches.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class EventRequest(
    @SerializedName("event")
    private val event: EventRequestData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRequest) return false

        // Delegates to EventRequestData.equals, which in turn compares the name and then the
        // payload field by field.
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "EventRequest(event=$event)"
    }

    class EventRequestData(
        @SerializedName("name")
        private val name: String,
        @SerializedName("payload")
        private val payload: EventRequestPayload
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventRequestData) return false

            if (name != other.name) return false
            if (payload != other.payload) return false

            return true
        }

        override fun hashCode(): Int {
            // Computes the name hash times 31 plus the payload hash. Because equals uses the same
            // two fields, equal objects keep equal hashes.
            var result = name.hashCode()
            result = 31 * result + payload.hashCode()
            return result
        }

        override fun toString(): String {
            return "EventRequestData(name=$name, payload=$payload)"
        }
    }

    /**
     * Each field defaults to null, so callers can pass only the ones a given event uses.
     */
    class EventRequestPayload(
        @SerializedName("title")
        private val title: String? = null,

        @SerializedName("button_title")
        private val buttonTitle: String? = null,

        @SerializedName("name")
        private val name: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventRequestPayload) return false

            if (title != other.title) return false
            if (buttonTitle != other.buttonTitle) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field adds 0, so a payload with all three fields null hashes to 0.
            var result = title?.hashCode() ?: 0
            result = 31 * result + (buttonTitle?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "EventRequestPayload(title=$title, buttonTitle=$buttonTitle, name=$name)"
        }
    }
}
