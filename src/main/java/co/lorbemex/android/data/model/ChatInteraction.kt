/*
 * Describes one communication listed in a chat history, mapping snake_case JSON keys such as
 * comm_id and transcript_version onto properties that all default to null.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName

internal data class ChatInteraction @JvmOverloads constructor(
    @SerializedName("comm_type") var commType: String? = null,
    @SerializedName("comm_id") val commId: Int? = null,
    @SerializedName("transcript_version") val transcriptVersion: String? = null,
    @SerializedName("assigned_at") val assignedAt: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("entries") var entries: List<Entries>? = null
)
