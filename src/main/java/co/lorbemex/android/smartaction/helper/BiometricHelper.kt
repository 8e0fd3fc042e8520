/*
 * Chooses the verification a smart action can use, checking biometrics first and falling back to
 * the keyguard.
 */
package co.lorbemex.android.smartaction.helper

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import co.lorbemex.android.smartaction.data.VerificationType

/**
 * Which verification the device offers: biometrics when enrolled, else the secure keyguard.
 */
object BiometricHelper {

    /**
     * Counts only the weak biometric class; any status other than BIOMETRIC_SUCCESS, such as none
     * enrolled or no hardware, gives false.
     */
    @JvmStatic
    fun isBiometricAvailable(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS

    @JvmStatic
    fun getAvailableBiometricType(context: Context): VerificationType {
        if (isBiometricAvailable(context)) return VerificationType.BIOMETRICS
        // The safe cast yields null if the service is missing, and that case ends in NONE, just
        // like an insecure keyguard.
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return if (keyguardManager?.isKeyguardSecure == true) VerificationType.KEYGUARD else VerificationType.NONE
    }
}
