/*
 * Lists why a call failed, each reason carrying the string used on the wire and a numeric error
 * code. Codes are grouped by range: 0 for no failure, 1xxxx general, 2xxxx end user, 4xxxx VoIP.
 */
package co.lorbemex.android.data.constant;

public enum CallFailReason {
    // No failure
    Nothing("nothing", 0),
    Unknown("unknown", 10001),

    Expired("expired", 11001),

    // End user
    EndUserCanceled("canceled", 20001),
    EndUserRejected("rejected", 20002),
    EndUserAbandoned("abandoned", 20003),
    EndUserInMenuAbandoned("in_menu_abandoned", 20004),

    EndUserBusy("busy", 21001),
    EndUserWrongNumber("wrong_number", 21002),
    EndUserNoAnswer("no_answer", 21003),

    // Notification
    EndUserNotificationFailed("noti_failed", 22001),

    // Permission failure
    EndUserPhoneDenied("eu_phone_denied", 23001),

    // VoIP error
    VoipTwilioError("voip_twilio_error", 41001),
    VoipConnectionSignal("voip_conn_signal", 44003),
    VoipNexmoError("voip_nexmo_error", 45001);

    public final String wireName;
    public final int errorCode;

    CallFailReason(String wireName, int errorCode) {
        this.wireName = wireName;
        this.errorCode = errorCode;
    }

    /**
     * Linear search comparing wireName. An unknown or null name gives null rather than an
     * exception, so callers must handle null.
     */
    public static CallFailReason fromWireName(String wireName) {
        for (CallFailReason reason : CallFailReason.values()) {
            if (reason.wireName.equals(wireName)) {
                return reason;
            }
        }

        return null;
    }

    /**
     * Inclusive range check on errorCode: 41001 and 44003 both pass, which covers VoipTwilioError
     * and VoipConnectionSignal.
     */
    public final boolean isVoipError() {
        return 41001 <= errorCode && errorCode <= 44003;
    }
}
