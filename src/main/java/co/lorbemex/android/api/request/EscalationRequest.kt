/*
 * Holds an optional deflection channel: the no-argument constructor leaves it null, and the Int
 * constructor sets it to virtual_agent.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class EscalationRequest {
    @SerializedName("deflection_channel")
    private val deflectionChannel: String?

    constructor() {
        deflectionChannel = null
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) {
        deflectionChannel = "virtual_agent"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EscalationRequest) return false

        if (deflectionChannel != other.deflectionChannel) return false

        return true
    }

    override fun hashCode(): Int {
        return deflectionChannel?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EscalationRequest(deflectionChannel=$deflectionChannel)"
    }

    companion object {
        @JvmField
        val VIRTUAL_AGENT = EscalationRequest(0)
    }
}
