package co.lorbemex.android.data.constant;

/**
 * How the phone number screen creates the call: a scheduled call or an in-app IVR call. Passed
 * between screens by name.
 */
public enum CallCreateType {
    Scheduled,
    InAppIvrCall
}
