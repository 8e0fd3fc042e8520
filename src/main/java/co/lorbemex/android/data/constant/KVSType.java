package co.lorbemex.android.data.constant;

/**
 * Keys of the small key-value entries that LocalRepository keeps for the session.
 */
public enum KVSType {
    IncomingCallCanceled
}
