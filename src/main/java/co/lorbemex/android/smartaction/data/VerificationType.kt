package co.lorbemex.android.smartaction.data

/**
 * How the end user can verify on this device: biometrics, the device credential (keyguard), or
 * not at all.
 */
enum class VerificationType {
    BIOMETRICS,
    KEYGUARD,
    NONE
}
