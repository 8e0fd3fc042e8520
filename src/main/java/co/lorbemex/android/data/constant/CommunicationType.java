package co.lorbemex.android.data.constant;

/**
 * The kind of session a smart action or co-browse belongs to.
 */
public enum CommunicationType {
    Call,
    Chat,
    IncomingCall
}
