/*
 * Models a chat session built from server JSON, with the constructor parameters seeding the
 * SerializedName-bound fields. JvmOverloads lets Java callers pass any leading subset of those
 * parameters. The raw status string can change through updateStatus and is mapped to a ChatStatus
 * on every read. Equality relies on channelId, which merges the provider channel id and the
 * channel sid. equals and hashCode draw on the same fields.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.data.constant.ChatStatus

class Chat @JvmOverloads constructor(status: String? = null,
    statusText: String? = null, channelSid: String? = null,
    timeoutAt: String? = null, providerType: String? = null,
    providerChannelId: String? = null, region: String? = null,
    postSessionOptInRequired: Boolean? = null,
    postSessionRequired: Boolean? = null,
    postSessionTransferStatus: String? = null) : Communication() {

    @SerializedName("status")
    var status: String? = status
    @SerializedName("status_text")
    val statusText: String? = statusText
    @SerializedName("channel_sid")
    private val channelSid: String? = channelSid
    @SerializedName("timeout_at")
    private val timeoutAt: String? = timeoutAt
    @SerializedName("provider_type")
    val providerType: String? = providerType
    @SerializedName("provider_channel_id")
    private val providerChannelId: String? = providerChannelId
    @SerializedName("region")
    private val region: String? = region
    @SerializedName("post_session_opt_in_required")
    val postSessionOptInRequired: Boolean? = postSessionOptInRequired
    @SerializedName("post_session_required")
    val postSessionRequired: Boolean? = postSessionRequired
    @SerializedName("post_session_transfer_status")
    val postSessionTransferStatus: String? = postSessionTransferStatus

    @SerializedName("menu_key")
    var menuKey: String? = null
    @SerializedName("previous_agent")
    var previousAgent: Agent? = null
    @SerializedName("ended_by_agent")
    var endedByAgent: Boolean = false

    override val channel: String = "chat"

    /**
     * A chat the server offers a post-session transfer for: it carries a transfer status.
     */
    val isTransferable: Boolean
        get() = postSessionTransferStatus != null

    /**
     * Prefers the provider channel id and falls back to channelSid only when the provider id is
     * null. An empty provider id is still returned as it is.
     */
    val channelId: String?
        get() = if (providerChannelId == null) {
            channelSid
        } else providerChannelId

    /**
     * Two chats match when their id, status, agent and providerType agree and their channel ids
     * are equal. A null channel id and an empty one are treated as the same value.
     */
    override fun equals(otherChat: Any?): Boolean {
        if (otherChat !is Chat) {
            return false
        }

        val chatChannelId = channelId
        val otherChatChannelId = otherChat.channelId
        return id == otherChat.id
                && chatStatus === otherChat.chatStatus
                && ((chatChannelId.isNullOrEmpty() && otherChatChannelId.isNullOrEmpty()
                || !chatChannelId.isNullOrEmpty() && chatChannelId == otherChatChannelId)
                && (agent == null && otherChat.agent == null || agent == otherChat.agent)
                && providerType == otherChat.providerType)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + chatStatus.hashCode()
        // Empty and null channel ids both hash to 0, which matches equals treating them as the
        // same.
        result = 31 * result + (if (channelId.isNullOrEmpty()) 0 else channelId.hashCode())
        result = 31 * result + agent.hashCode()
        result = 31 * result + (providerType?.hashCode() ?: 0)
        return result
    }

    override val displayName: String = "chats"

    fun getRegion() = region

    fun updateStatus(status: String?) {
        this.status = status
    }

    /**
     * A null status, or one that matches no ChatStatus wire name, falls back to Queued. For
     * example, an unrecognized status string reads as Queued.
     */
    val chatStatus: ChatStatus
        get() = status?.let { status ->
            ChatStatus.values().find { it.wireName == status }
        } ?: ChatStatus.Queued

    override fun toString(): String {
        return "Chat(status=$status, statusText=$statusText," +
            " channelSid=$channelSid, timeoutAt=$timeoutAt, providerType=$providerType," +
            " providerChannelId=$providerChannelId, region=$region," +
            " postSessionOptInRequired=$postSessionOptInRequired," +
            " postSessionRequired=$postSessionRequired," +
            " postSessionTransferStatus=$postSessionTransferStatus)"
    }

    /**
     * True only when timeoutAt is non-null and non-empty.
     */
    fun hasTimeout() = timeoutAt?.isEmpty() == false
}
