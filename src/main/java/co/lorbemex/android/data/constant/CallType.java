/*
 * Lists the call kinds with their wire strings and splits them into immediate calls and the rest.
 */
package co.lorbemex.android.data.constant;

public enum CallType {
    Incoming("IncomingCall"),
    Scheduled("ScheduledCall"),
    DirectCall("DirectCall"),
    IvrCall("IvrCall"),
    InAppIvrCall("InAppIvrCall"),
    NumberedIncomingCall("NumberedIncomingCall"),
    NumberedScheduledCall("NumberedScheduledCall"),
    InternalCall("InternalCall");

    public final String wireName;

    CallType(String wireName) {
        this.wireName = wireName;
    }

    /**
     * Incoming and Scheduled are the only two types that return false.
     */
    public final boolean isImmediateCall() {
        return this == IvrCall
                || this == InAppIvrCall
                || this == DirectCall
                || this == NumberedIncomingCall
                || this == NumberedScheduledCall
                || this == InternalCall;
    }

    /**
     * Returns null when no wireName matches, including for null input.
     */
    public static CallType fromWireName(String wireName) {
        for (CallType callType : CallType.values()) {
            if (callType.wireName.equals(wireName)) {
                return callType;
            }
        }

        return null;
    }
}
