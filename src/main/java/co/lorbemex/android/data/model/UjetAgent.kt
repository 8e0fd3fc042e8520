/*
 * Describes one participant, with its type, entry type, status, hold and mute flags, connect time
 * and the user as an Agent.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.libs.uson.SerializedName

data class UjetAgent(
    @SerializedName("id") val participantId: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("entry_type") val entry: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("hold") val hold: Boolean? = null,
    @SerializedName("placed_hold") val placedHold: Boolean? = null,
    @SerializedName("client_muted") val clientMuted: Boolean? = null,
    @SerializedName("connected_at") val connectedAt: String? = null,
    @SerializedName("user") val agent: Agent? = null
) {
    /**
     * Only "agent" or "virtual_agent" give true. A null or any other type, such as "end_user",
     * gives false.
     */
    fun isAgent() = type == "agent" || type == "virtual_agent"
}
