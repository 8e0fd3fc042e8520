package co.lorbemex.android.data.model;

/**
 * Where the call deflection dialog sends the user instead of the call; passed between screens by
 * name.
 */
public enum CallDeflectionType {
    NONE,
    EMAIL,
    PHONE,
    SCHEDULED_CALL,
    VOICEMAIL
}
