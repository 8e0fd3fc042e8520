/*
 * Maps the type names of call pushes to constants; fromWireName walks values() and compares each
 * name with equals.
 */
package co.lorbemex.android.data.constant;

/**
 * The type of a call push, by its wire name.
 */
public enum CallPushType {
    CallConnected("connect_call"),
    ParticipantLeft("participant_left"),
    Transferred("transferred"),
    Barge("barge");

    public final String wireName;

    CallPushType(String wireName) {
        this.wireName = wireName;
    }

    public static CallPushType fromWireName(String wireName) {
        for (CallPushType type : values()) {
            if (type.wireName.equals(wireName)) {
                return type;
            }
        }
        // An unknown or null name gives null rather than an exception, so callers must check the
        // result.
        return null;
    }
}
