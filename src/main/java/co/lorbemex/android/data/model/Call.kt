/*
 * Models a call built from server JSON, with each field bound to a snake_case key through
 * SerializedName. The raw status and type strings stay private and are mapped to CallStatus and
 * CallType on every read. The flags isActive, isVoicemail, isImmediate and isEnded are computed
 * from those mapped values, so they follow any change to the raw strings. Participant entries are
 * scanned to find the end user and to judge whether a virtual agent has finished handling the
 * call.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.constant.CallType

class Call : Communication {

    @SerializedName("agent_sid")
    private var agentSid: String? = null

    @SerializedName("announcement_interval")
    var announcementInterval: Int = 0

    @SerializedName("created_at")
    private var createdAt: String? = null

    @SerializedName("end_user_sid")
    private var endUserSid: String? = null

    @SerializedName("fail_reason")
    var failReason: String? = null

    @SerializedName("recording_permitted")
    private var isRecordingPermitted: Boolean = false

    @SerializedName("key")
    private var key: String? = null

    @SerializedName("participants")
    var participants: List<UjetAgent>? = null

    @SerializedName("region")
    var region: String? = null

    @SerializedName("scheduled_at")
    var scheduledAt: String? = null

    @SerializedName("selected_menu")
    private var selectedMenu: CommunicationMenu? = null

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("voip_provider")
    var voipProvider: String? = null

    @SerializedName("type")
    private var type: String? = null

    constructor()

    /**
     * Builds a call known only by its id and sets the raw type to IncomingCall, so callType
     * resolves from that wire name.
     */
    constructor(id: Int) {
        setId(id)
        type = "IncomingCall"
    }

    fun isRecordingPermitted(): Boolean = isRecordingPermitted

    fun isActive(): Boolean {
        return when (callStatus) {
            CallStatus.Scheduled, CallStatus.Queued, CallStatus.Assigned, CallStatus.VaAssigned,
            CallStatus.Connecting, CallStatus.Connected, CallStatus.VaConnected, CallStatus.Voicemail -> true
            else -> false
        }
    }

    val isVoicemail: Boolean get() {
        return when (callStatus) {
            CallStatus.Voicemail, CallStatus.VoicemailReceived, CallStatus.VoicemailRead -> true
            else -> false
        }
    }

    override val channel: String
        get() = "call"

    override val displayName: String
        get() = "calls"

    /**
     * Id of the first end_user participant whose status is not finished. Returns -1 when
     * participants is null or no such participant exists.
     */
    val endUserId: Int get() {
        return participants?.find { it.type == "end_user" && it.status != "finished" }?.participantId ?: -1
    }

    /**
     * Yields 0 when no menu has been selected.
     */
    val selectedMenuId: Int get() = selectedMenu?.let { it.id!!.toInt() } ?: 0

    override fun toString(): String {
        return "$type@$id"
    }

    val callStatus: CallStatus? get() = CallStatus.fromWireName(status)

    val callType: CallType? get() = CallType.fromWireName(type)

    fun isImmediate(): Boolean = !isVoicemail && callType != CallType.Scheduled

    /**
     * True only when no human agent is set and a virtual agent is set, and the participant list is
     * non-empty. Within that list at least one virtual_agent must have finished, none may be
     * connected, and every agent participant must have finished.
     */
    val isVirtualAgentActive: Boolean get() {
        if (agent != null || virtualAgent == null
          || participants.isNullOrEmpty()
            || participants?.any { it.type == "virtual_agent" && it.status == "finished" } == false
            || participants?.any { it.type == "virtual_agent" && it.status == "connected" } == true
            || participants?.any { it.type == "agent" && it.status != "finished" } == true) {
            return false
        }

        return true
    }

    /**
     * A status that matches no CallStatus counts as not ended.
     */
    val isEnded: Boolean get() {
        return CallStatus.fromWireName(status)?.isTerminal() ?: false
    }
}
