/*
 * Records an escalation linked to a communication by id and type, with status, deflection,
 * originating virtual agent id and timestamps kept as strings. Every field defaults to null.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName

data class Escalation(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("comm_id") val communicationId: Int? = null,
    @SerializedName("comm_type") val communicationType: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("deflection") val deflection: String? = null,
    @SerializedName("from_virtual_agent_id") val fromVirtualAgentId: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
)
