package co.lorbemex.android.data.constant;

/**
 * What the user did with an incoming call notification; passed to the incoming call screen as a
 * serializable extra.
 */
public enum IncomingCallState {
    CallAccepted,
    CallDeclined
}
