/*
 * Maps the call status strings used on the wire to constants with numeric codes. It also groups
 * them into terminal and in-progress sets for callers that branch on call phase.
 */
package co.lorbemex.android.data.constant;

/**
 * Codes 0-15 cover the live call flow; 80-82 are the voicemail states.
 */
public enum CallStatus {
    Scheduled("scheduled", 0),
    Queued("queued", 1),
    Assigned("assigned", 2),
    VaAssigned("va_assigned", 3),
    Connecting("connecting", 4),
    Switching("switching", 5),
    Connected("connected", 6),
    VaConnected("va_connected", 7),
    Finished("finished", 8),
    Failed("failed", 9),
    Recovered("recovered", 10),
    Deflected("deflected", 11),
    Selecting("selecting", 12),
    // The on-hold and callback states that the call service handles.
    AgentOnHold("agent_on_hold", 13),
    ExpectedCallback("expected_callback", 14),
    CallbackInQueue("callback_in_queue", 15),
    Voicemail("voicemail", 80),
    VoicemailReceived("voicemail_received", 81),
    VoicemailRead("voicemail_read", 82),;

    public final String wireName;
    public final int code;

    CallStatus(String wireName, int code) {
        this.wireName = wireName;
        this.code = code;
    }

    /**
     * Linear lookup by wireName; unknown or null input gives null.
     */
    public static CallStatus fromWireName(String wireName) {
        for (CallStatus callStatus : CallStatus.values()) {
            if (callStatus.wireName.equals(wireName)) {
                return callStatus;
            }
        }

        return null;
    }

    /**
     * Finished, Failed and the two voicemail follow-up states count as terminal; Voicemail (80)
     * itself does not.
     */
    public final boolean isTerminal() {
        return this == Finished || this == Failed || this == VoicemailReceived || this == VoicemailRead;
    }

    /**
     * True only for Connecting, VaAssigned and Switching; Assigned and Connected are not counted.
     */
    public final boolean isInProgress() {
        return this == Connecting || this == VaAssigned || this == Switching;
    }
}
